/*
 * Exercises flight search by city pair and by flight number, the flight result list, and the
 * keyword search that groups flights, shops, restaurants and services. It also covers following
 * and unfollowing a flight through the role picker. MyApplication.pathList holds followed flight
 * ids and SearchSortActivity.flightResults holds the last search reply; both are static, so setUp
 * empties the list and each keyword search first resets the results to null. search then waits
 * until flightResults is non-null again, which marks the new reply. numbers and names read row
 * texts back from lists and from the dynamically filled group layouts.
 */
package com.zenlano.search;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.UserRoleActivity;
import com.zenlano.city.CityActivity;
import com.zenlano.viewPager.Attention.PagerItemAttentionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** 航班查询（城市对、航班号）、结果列表、综合搜索的分组与关注/取消关注 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // pathList is static, so it is emptied here; otherwise ids followed earlier would count as
        // already followed.
        MyApplication.pathList.clear();
    }

    /** 列表里各行 id 为 tv_flightNumber 的文字 */
    public static List<String> numbers(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView. A row is counted only if it has
            // tv_flightNumber and either has no ll_flight block or a visible one. Rows without a
            // number, such as a day row, add nothing, and a row whose flight block is hidden is
            // skipped too.
            View row = adapter.getView(i, null, listView);
            TextView number = (TextView) row.findViewById(R.id.tv_flightNumber);
            View flight = row.findViewById(R.id.ll_flight);
            if (number != null && (flight == null || flight.getVisibility() == View.VISIBLE))
                list.add(number.getText().toString());
        }
        return list;
    }

    private static SearchResultListForFlightActivity submit(SearchFlightActivity form) throws InterruptedException {
        form.findViewById(R.id.btn_submit).performClick();
        // Each call takes one started Intent off the form's queue, so the same form can be
        // submitted several times within one test.
        Intent next = shadowOf(form).getNextStartedActivity();
        SearchResultListForFlightActivity results = Robolectric
                .buildActivity(SearchResultListForFlightActivity.class, next).setup().get();
        // flights starts out null and is set when the reply arrives, so non-null means the result
        // is loaded even if it is empty.
        waitUntil(() -> results.flights != null);
        return results;
    }

    @Test
    public void cityPairAndFlightNumberFindTheirFlightsOnly() throws Exception {
        // The form is built without extras, and its default city pair yields two flights.
        SearchFlightActivity form = Robolectric.buildActivity(SearchFlightActivity.class).setup().get();
        SearchResultListForFlightActivity results = submit(form);
        assertEquals("北京首都-上海虹桥", ((TextView) results.findViewById(R.id.tv_iat)).getText().toString());
        assertEquals(List.of("CA1501", "MU5102"), numbers((ListView) results.findViewById(R.id.listView)));
        assertEquals("2", results.flightCountText.getText().toString());

        // 到达城市从城市页选
        form.findViewById(R.id.layout_arrive_city).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult simulates the city page returning a name and a code. The next submit then
        // finds only the flight to that city.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("cityName", "广州白云").putExtra("cityCode", "CAN"));
        assertEquals(List.of("CZ3104"), numbers((ListView) submit(form).findViewById(R.id.listView)));

        form.findViewById(R.id.btn_search_flight).performClick();
        ((EditText) form.findViewById(R.id.et_flight_number)).setText("ca4");
        results = submit(form);
        assertEquals("ca4", ((TextView) results.findViewById(R.id.tv_iat)).getText().toString());
        assertEquals(List.of("CA4112"), numbers((ListView) results.findViewById(R.id.listView)));
        assertEquals(View.GONE, results.emptyText.getVisibility());

        ((EditText) form.findViewById(R.id.et_flight_number)).setText("XX9");
        results = submit(form);
        // An unknown number shows the empty text and hides the result layout.
        assertEquals(View.VISIBLE, results.emptyText.getVisibility());
        assertEquals(View.GONE, results.resultLayout.getVisibility());
    }

    private static SearchSortActivity search(String key) throws InterruptedException {
        Intent intent = new Intent().putExtra("searchKey", key);
        SearchSortActivity activity = Robolectric.buildActivity(SearchSortActivity.class, intent).setup().get();
        // The caller must set flightResults to null first; otherwise waitUntil returns at once on
        // the previous search's results.
        waitUntil(() -> SearchSortActivity.flightResults != null);
        return activity;
    }

    private static void tapAttention(SearchSortActivity activity, int row) {
        ListView list = (ListView) activity.findViewById(R.id.flight_listView);
        // The row view is built fresh and is not attached to the list, but its attention listener
        // still runs. Idling the main looper then runs whatever the click posted.
        list.getAdapter().getView(row, null, list).findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptySearchThenMatchesShowTheirGroups() throws Exception {
        SearchSortActivity.flightResults = null;
        SearchSortActivity activity = search("ZZ99");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_searchResult).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_searchResultIsNull).getVisibility());

        // 商店（按店名或商品）、餐厅（按菜品）和服务也按关键字找到，各在自己的组里
        SearchSortActivity.flightResults = null;
        SearchSortActivity beijing = search("北京");
        // Shops match by shop name or by goods, and they appear in the order of the group layout's
        // children.
        assertEquals(List.of("老北京特产", "中国书店"), names(beijing.shoppingDynamicLayout, R.id.shopName));
        assertEquals("2", ((TextView) beijing.findViewById(R.id.tv_shoppingCount)).getText().toString());
        assertEquals(List.of("金鼎轩"), names(beijing.foodDynamicLayout, R.id.shopName));
        // A group with no matches has its whole category layout hidden.
        assertEquals(View.GONE, beijing.serviceCategoryLayout.getVisibility());
        beijing.foodDynamicLayout.getChildAt(0).performClick();
        // Tapping a restaurant row starts its detail screen with the restaurant id in the ID
        // extra.
        assertEquals("d1", shadowOf(beijing).getNextStartedActivity().getStringExtra("ID"));
        SearchSortActivity.flightResults = null;
        SearchSortActivity lounges = search("休息室");
        assertEquals(List.of("头等舱、公务舱休息室", "计时休息室"), names(lounges.serviceDynamicLayout, R.id.tv_serviceName));
        assertEquals(View.GONE, lounges.shoppingCategoryLayout.getVisibility());
    }

    /** 一组结果里各行 id 为 text 的文字 */
    private static List<String> names(ViewGroup rows, int text) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < rows.getChildCount(); i++)
            list.add(((TextView) rows.getChildAt(i).findViewById(text)).getText().toString());
        return list;
    }

    @Test
    public void followWithARoleFromTheSortedResultsThenUnfollow() throws Exception {
        SearchSortActivity.flightResults = null;
        SearchSortActivity activity = search("CA");
        assertEquals(List.of("CA4112", "CA1501"), numbers((ListView) activity.findViewById(R.id.flight_listView)));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_flightCount)).getText().toString());
        // Results are sorted, so CA4112 comes before CA1501. The id of list row 1 is therefore
        // taken from flightResults at index 1.
        String id = SearchSortActivity.flightResults.get(1).flightId;

        // The first tap on an unfollowed flight opens UserRoleActivity. The follow completes only
        // after its result returns a userRole, after which pathList contains the id.
        tapAttention(activity, 1);
        Intent role = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserRoleActivity.class.getName(), role.getComponent().getClassName());
        shadowOf(activity).receiveResult(role, Activity.RESULT_OK, new Intent().putExtra("userRole", "1"));
        waitUntil(() -> MyApplication.pathList.contains(id));

        PagerItemAttentionActivity followed = Robolectric.buildActivity(PagerItemAttentionActivity.class).setup().get();
        ListView followedList = (ListView) followed.findViewById(R.id.listView);
        // A newly built attention screen lists the followed flight once its own request replies.
        waitUntil(() -> numbers(followedList).contains("CA1501"));

        // A second tap on the followed flight unfollows it directly, without a role picker. The
        // attention screen then shows its empty layout.
        tapAttention(activity, 1);
        waitUntil(() -> !MyApplication.pathList.contains(id));
        PagerItemAttentionActivity after = Robolectric.buildActivity(PagerItemAttentionActivity.class).setup().get();
        waitUntil(() -> after.findViewById(R.id.flightNullLayout).getVisibility() == View.VISIBLE);
    }
}
