/*
 * Drives the service screens end to end under Robolectric against a StandInServer started before
 * and stopped after each test: VIP room tabs, lost-and-found queries, service search and a lounge
 * order. Screens are opened from the intents the app itself builds, either through
 * ServiceIntentFactory or the intent a previous screen started, so each step follows the real
 * navigation. The static helpers open and next chain one screen to the next, and other test
 * classes use them too. Content that arrives from the server asynchronously is polled with
 * waitUntil rather than asserted at once.
 */
package com.zenlano.viewPager.services;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.search.SearchResultListForServiceActivity;
import com.zenlano.search.SearchServiceActivity;
import com.zenlano.viewPager.lounge.LoungeHomeActivity;
import com.zenlano.viewPager.lounge.LoungeQuey;
import com.zenlano.viewPager.lounge.LoungeSubmitOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** 服务：贵宾室各页、失物招领查询、服务搜索、预订休息室 */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * Held so tearDown stops the same instance that setUp started.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    /**
     * Builds and fully starts the activity named by the intent's component, with the intent as its
     * launch intent; looking the class up by name lets any started screen be opened. Example:
     * open(next(search)) turns the intent fired by the search button into the running results
     * screen.
     */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked; a wrong T surfaces later as a ClassCastException where the caller
        // assigns the result.
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views exist and the screen's own loading
        // has begun when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Robolectric removes the returned intent from its queue of started activities, so a second
     * call gives the next one, or null when none is left.
     */
    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** 已装入内容的服务页的文字 */
    private static List<String> pagesShown(ViewPager pager) {
        List<String> shown = new ArrayList<String>();
        // Only pages the ViewPager has created are its children, and their order need not match
        // page order, so callers search the whole list rather than a fixed index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL();
            // A page whose WebView has not yet received loadDataWithBaseURL is left out, so the
            // list length counts loaded pages.
            if (data != null)
                shown.add(data.data);
        }
        return shown;
    }

    @Test
    public void vipRoomTabsShowTheirOwnPages() throws Exception {
        Activity vip = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "vip_firstClass", ""));
        final ViewPager pager = (ViewPager) vip.findViewById(R.id.viewPager);
        // Right after opening, only the first page has content, even if neighbouring pages already
        // exist as children.
        waitUntil(() -> pagesShown(pager).size() == 1);
        assertTrue(pagesShown(pager).get(0).contains("T1头等舱休息室"));
        // Tapping the T3 tab loads that terminal's page; the check searches the joined list
        // because that page's child position is not fixed.
        vip.findViewById(R.id.navigation_t3).performClick();
        waitUntil(() -> pagesShown(pager).toString().contains("T3头等舱休息室"));
        // 滑到第二页（不点页签）装的是第二页的内容
        pager.setCurrentItem(1);
        // Passes only if the swipe loads page 1 with the T2 content, not with the content of the
        // tab last tapped.
        waitUntil(() -> pagesShown(pager).toString().contains("T2头等舱休息室"));
    }

    @Test
    public void lostItemsAreFoundByTerminalDateAndName() throws Exception {
        Activity lost = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "lost", ""));
        final ViewPager pager = (ViewPager) lost.findViewById(R.id.viewPager);
        // Tapping the date row opens a DatePickerDialog, which the next line takes as the latest
        // dialog shown.
        lost.findViewById(R.id.dateLayout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calls the date-set listener directly, as if the user confirmed; DatePickerDialog months
        // are zero-based, so month 4 is shown as 05 in the date field.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(null, 2024, 4, 1);
        assertEquals("2024-05-01", ((TextView) lost.findViewById(R.id.tv_date)).getText().toString());
        // Setting the date runs a query with no name filter; listed sorts the names, so the two
        // expected items match regardless of page or row order.
        waitUntil(() -> listed(pager).equals("[钱包, 黑色双肩包]"));
        assertEquals("010-64500001", ((TextView) lost.findViewById(R.id.tv_phone)).getText().toString());

        ((EditText) lost.findViewById(R.id.et_searchName)).setText("钱包");
        // Searching by name narrows the list to the one matching item.
        lost.findViewById(R.id.searchLayout).performClick();
        waitUntil(() -> listed(pager).equals("[钱包]"));
        // The tab switch is followed by another search tap, so the same name filter runs for T3
        // and yields T3's item and phone.
        lost.findViewById(R.id.navigation_t3).performClick();
        lost.findViewById(R.id.searchLayout).performClick();
        waitUntil(() -> listed(pager).equals("[黑色钱包]"));
        assertEquals("010-64500003", ((TextView) lost.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** 各页列出的物品名（排好序） */
    private static String listed(ViewPager pager) {
        // Gathers item names from every page child, so a result is found wherever the pager placed
        // it.
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page must be a ViewGroup whose child at index 1 is the ListView; any other
            // layout fails this cast.
            ListView list = (ListView) ((ViewGroup) pager.getChildAt(i)).getChildAt(1);
            // Adapter items are JSONObjects; optString gives an empty string for an item with no
            // name field.
            for (int r = 0; r < list.getAdapter().getCount(); r++)
                names.add(((org.json.JSONObject) list.getAdapter().getItem(r)).optString("name"));
        }
        // Sorting makes the string depend only on which names are listed, not on page or row
        // order.
        java.util.Collections.sort(names);
        return names.toString();
    }

    @Test
    public void serviceSearchOpensTheServiceScreen() throws Exception {
        SearchServiceActivity search = Robolectric.buildActivity(SearchServiceActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("停车");
        // The search button starts the results screen; next(search) picks up that intent.
        search.findViewById(R.id.btn_search).performClick();
        SearchResultListForServiceActivity results = open(next(search));
        final ListView found = (ListView) results.findViewById(R.id.listView);
        // The result list fills asynchronously; exactly one service matches the query text.
        waitUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        // The single result opens the parking pager screen, checked by class name.
        assertEquals("com.zenlano.viewPager.park.ViewPagerItemPark", next(results).getComponent().getClassName());
    }

    @Test
    public void aLoungeIsOrderedAndLeftUnpaid() throws Exception {
        // 计时休息室打开在第三页（T3）
        Activity lounges = open(ServiceIntentFactory.createIntent(RuntimeEnvironment.getApplication(), "lounge", ""));
        ViewPager pager = (ViewPager) lounges.findViewById(R.id.vPager);
        // The adapter's pages list holds the page views by index, so the current item gives the
        // visible T3 page and its form fields.
        View t3 = ((LoungeHomeActivity.MyPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
        ((EditText) t3.findViewById(R.id.et_in_time)).setText("2024-05-01 10:00");
        ((EditText) t3.findViewById(R.id.et_add_time)).setText("2");
        // The query button starts LoungeQuey with the entered arrival time and duration.
        t3.findViewById(R.id.btn_query).performClick();
        LoungeQuey query = open(next(lounges));
        final ListView rooms = (ListView) query.findViewById(R.id.listView);
        // T3 的两个休息室里只有一个有空房；第 0 行是表头
        waitUntil(() -> rooms.getAdapter().getCount() == 2);
        assertEquals("010-64530001", ((TextView) query.findViewById(R.id.rmq_phone_text1)).getText().toString());
        // Row 1 is the first room below the header row; tapping it opens the order form.
        rooms.performItemClick(null, 1, 1);
        LoungeSubmitOrderActivity order = open(next(query));
        final TextView money = (TextView) order.findViewById(R.id.lgoder_allmoney);
        // The total arrives asynchronously; 240 is the amount for the single chosen room.
        waitUntil(() -> money.getText().toString().equals("240"));
        ((EditText) order.findViewById(R.id.lgoder_inperson)).setText("张三");
        ((EditText) order.findViewById(R.id.lgoder_contactperson)).setText("李四");
        ((EditText) order.findViewById(R.id.lgoder_comephone)).setText("13800000000");
        final TextView commit = (TextView) order.findViewById(R.id.lgoder_commitorder);
        // a second room: until its total has come, the order waits for it
        order.findViewById(R.id.room_onclick).performClick();
        // Picks entry 1 in the room dialog, adding a second room whose total is fetched
        // separately.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Committing before that total arrives must not submit; the lounge_order_counting toast is
        // shown instead.
        commit.performClick();
        assertEquals(order.getString(R.string.lounge_order_counting), ShadowToast.getTextOfLatestToast());
        // With both rooms counted, the total doubles from 240 to 480, and commit is then accepted.
        waitUntil(() -> money.getText().toString().equals("480"));
        commit.performClick();
        // After a successful submit, the commit button reads as unpaid and is disabled, so the
        // order cannot be sent twice.
        waitUntil(() -> commit.getText().toString().contains("未支付"));
        assertFalse(commit.isEnabled());
        // The new order id is kept in a static field of the order screen and begins with L.
        assertTrue(LoungeSubmitOrderActivity.orderId.startsWith("L"));
    }
}
