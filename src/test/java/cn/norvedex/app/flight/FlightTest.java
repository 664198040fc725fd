/*
 * Robolectric tests that drive the flight tab of IndexActivity against StandInServer. They cover
 * picking airports and searching a route, searching by flight number (including an unknown
 * number), and following, viewing and unfollowing a flight. Each test starts from openFlightTab,
 * which starts the server, builds the host activity and selects the flight tab. Screens reached
 * through intents are built by hand as AgentActivity instances from the intent the previous screen
 * recorded, and picker results are handed back with receiveResult. The helpers lay out the
 * RecyclerView before rows are read, and idle the main looper after clicks so that posted work
 * runs.
 */
package cn.norvedex.app.flight;

import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.norvedex.R;
import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.app.index.IndexActivity;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.utils.jutils.JUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FlightTest {

    private IndexActivity host;
    private FlightFragment flight;

    /**
     * Runs before each test. The lookup in fl_content comes after the radio click because that
     * container holds whichever tab is selected, and the cast to FlightFragment needs the flight
     * tab to be showing.
     */
    @Before
    public void openFlightTab() {
        StandInServer.start();
        host = Robolectric.buildActivity(IndexActivity.class).setup().get();
        host.findViewById(R.id.flightRadio).performClick();
        flight = (FlightFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Lets work posted on the main looper by the tab switch run before any test reads the
        // fragment's pages.
        idle();
    }

    /**
     * Picks departure and arrival through the airport picker and checks that picking the departure
     * again keeps the arrival. It then searches and expects exactly one flight from the server
     * data.
     */
    @Test
    public void searchesARouteWithAirportsPickedFromTheList() throws Exception {
        ByPositionFragment byPosition = page(ByPositionFragment.class);
        pickAirport(byPosition.departure, "北京首都");
        pickAirport(byPosition.arrive, "广州白云");
        assertEquals("广州白云", byPosition.arrive.getText().toString());
        pickAirport(byPosition.departure, "北京首都"); // the home airport keeps the chosen arrival
        assertEquals("广州白云", byPosition.arrive.getText().toString());

        byPosition.flightQuery.performClick();
        // The query button starts an activity rather than swapping a fragment, so the test builds
        // that activity itself from the recorded intent.
        FlightQueryFragment query = open(shadowOf(host).getNextStartedActivity());
        // The search is asynchronous, so waitUntil polls until rows arrive. Only then is the exact
        // count checked, so an early zero does not fail the test.
        waitUntil(() -> query.adapter.getItemCount() > 0);
        assertEquals(1, query.adapter.getItemCount());
        FlightQueryFragment.FlightListAdapter.VH row = row(query, 0);
        assertEquals("南方航空CZ3108", row.airways.getText().toString());
        assertEquals("09:30", row.startTime.getText().toString());
        assertEquals("广州白云T2", row.arrivePosition.getText().toString());
        assertTrue(query.promptInfo.getText().toString().contains("共1个航班"));
    }

    /**
     * Covers the number page. An empty number shows a toast and starts nothing. A lowercase number
     * is sent uppercased in the flightNo extra. An unknown number shows the empty tip with no
     * rows.
     */
    @Test
    public void searchesByFlightNumberAndShowsTheEmptyStateForAnUnknownOne() throws Exception {
        flight.radioNumber.performClick();
        idle();
        assertEquals(1, flight.viewPager.getCurrentItem());
        ByFlightNumberFragment byNumber = page(ByFlightNumberFragment.class);
        byNumber.number.setText("");
        click(byNumber.getView().findViewById(R.id.flight_query));
        // getNextStartedActivity consumes the recorded intent, so null here shows that the empty
        // input started no screen.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("请输入航班号", ShadowToast.getTextOfLatestToast());

        // Lowercase input. The next assertion shows it is sent uppercased, so mu5102 becomes
        // MU5102.
        byNumber.number.setText("mu5102");
        click(byNumber.getView().findViewById(R.id.flight_query));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("MU5102", intent.getStringExtra("flightNo"));
        FlightQueryFragment query = open(intent);
        waitUntil(() -> query.adapter.getItemCount() > 0);
        assertEquals("13:00", row(query, 0).startTime.getText().toString());
        assertEquals("北京首都T2", row(query, 0).startPosition.getText().toString());

        // Copies the successful query intent and swaps only flightNo, so every other extra matches
        // the search that found a flight.
        FlightQueryFragment unknown = open(new Intent(intent).putExtra("flightNo", "ZZ999"));
        // The empty result shows up as the kit_loading_tip view turning visible, so the wait is on
        // that view and not on the adapter, which stays at zero rows.
        waitUntil(() -> unknown.getView().findViewById(R.id.kit_loading_tip).getVisibility() == View.VISIBLE);
        assertEquals(0, unknown.adapter.getItemCount());
        assertEquals("当前没有相关航班信息",
                ((android.widget.TextView) unknown.getView().findViewById(R.id.tip)).getText().toString());
    }

    /**
     * Logs in as flight-test, opens a route query directly, follows the first flight with a role,
     * checks its detail screen, then unfollows. The requery steps show that the follow state comes
     * back from the server and is not only held in the row.
     */
    @Test
    public void followsWithARoleOpensTheDetailAndUnfollows() throws Exception {
        JUtils.getSharedPreference().putString("login_user_id", "flight-test");
        // The route codes and date go in as extras on the fragment intent, skipping the search
        // form.
        FlightQueryFragment query = open(AgentActivity.intentForFragment(RuntimeEnvironment.getApplication(), 262)
                .putExtra("flight_departure_code", "PEK").putExtra("flight_arrive_code", "SHA").putExtra("year", 2030).putExtra("month", 0).putExtra("dayOfMonth", 15));
        waitUntil(() -> query.adapter.getItemCount() > 0);
        // 按起飞时间排（班期表里 HU7605 在最后）
        assertEquals("中国国航CA1501", row(query, 0).airways.getText().toString());
        assertEquals("海南航空HU7605", row(query, 1).airways.getText().toString());

        // 关注：选“接机人”
        click(row(query, 0).rlFollow);
        // The follow button shows a popup of roles. Robolectric records the latest popup, so its
        // content view can be clicked directly.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_pickup_person));
        waitUntil(() -> row(query, 0).checkBox.isChecked());
        assertEquals("已关注", row(query, 0).checkBox.getText().toString());

        // 详情：时间、登机口、值机柜台、天气、身份
        click(row(query, 0).rlTime);
        // The row starts the detail for a result, so it is read with
        // getNextStartedActivityForResult. attentionType 1 is the value expected after the
        // pickup-person choice.
        ShadowActivity.IntentForResult detailIntent = shadowOf(query.getActivity()).getNextStartedActivityForResult();
        assertEquals(1, detailIntent.intent.getIntExtra("attentionType", -1));
        AgentActivity detailActivity = Robolectric.buildActivity(AgentActivity.class, detailIntent.intent).setup().get();
        FlightDetailFragment detail = (FlightDetailFragment) fragmentOf(detailActivity);
        // Both the arrival weather and rec_view are awaited before any detail field is read.
        waitUntil(() -> detail.weatherArrive.getText().length() > 0 && detail.rec_view.getVisibility() == View.VISIBLE);
        assertEquals("08:00", detail.exactDepart.getText().toString());
        assertEquals("10:10", detail.exactArrive.getText().toString());
        // 08:00 to 10:10 is 130 minutes, which is shown as 2 hours 10 minutes.
        assertEquals("2小时10分钟", detail.predictTake.getText().toString());
        assertEquals("E21", detail.aboardEntry.getText().toString());
        assertEquals("F01-F12", detail.count.getText().toString());
        assertEquals("晴   18℃", detail.weatherDeparture.getText().toString());
        assertEquals("多云   22℃", detail.weatherArrive.getText().toString());
        assertEquals("接", detail.tvCheng.getText().toString());
        assertNotNull(shadowOf(detailActivity).getOptionsMenu().findItem(R.id.flight_cancel));
        // 登机口周边：贵宾室开网页（店铺见 HomeFragmentTest）
        waitUntil(() -> detail.mBGABanner.getItemCount() > 0);
        GridView grid = detail.mBGABanner.getItemView(0).findViewById(R.id.gridView);
        // performItemClick with position 1 and id 1 clicks the second grid cell directly, without
        // a layout pass.
        grid.performItemClick(null, 1, 1);
        assertEquals(KitWebActivity.class.getName(),
                shadowOf(detailActivity).getNextStartedActivity().getComponent().getClassName());

        // 服务器记着关注：重新查询仍是已关注
        requery(query);
        assertTrue(row(query, 0).checkBox.isChecked());

        // 取消关注
        click(row(query, 0).rlFollow);
        // Unfollowing goes through a confirm dialog rather than the role popup, and the test
        // clicks its cancel_follow view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_follow));
        waitUntil(() -> !row(query, 0).checkBox.isChecked());
        requery(query);
        assertEquals("关注", row(query, 0).checkBox.getText().toString());
    }

    /**
     * Clears promptInfo first so the wait can only succeed once requestAgain has refilled it.
     * Without this, the old text would end the wait at once.
     */
    private static void requery(FlightQueryFragment query) throws Exception {
        query.promptInfo.setText("");
        query.requestAgain();
        waitUntil(() -> query.promptInfo.getText().length() > 0);
    }

    /** 点出发/到达，在机场列表（264）里点名字，结果交回查询页 */
    private void pickAirport(View field, String name) throws Exception {
        click(field);
        // The field starts the picker for a result. Its request intent is kept so the result can
        // be handed back under it.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        AgentActivity picker = Robolectric.buildActivity(AgentActivity.class, request.intent).setup().get();
        SelectAirportFragment select = (SelectAirportFragment) fragmentOf(picker);
        AirportListFragment list = (AirportListFragment) select.getChildFragmentManager().getFragments().get(0);
        // The list fragment loads asynchronously and listView may still be null, so both are
        // checked.
        waitUntil(() -> list.listView != null && list.listView.getCount() > 0);
        for (int i = 0; i < list.listView.getCount(); i++) {
            AirportEntity entity = (AirportEntity) list.listView.getItemAtPosition(i);
            // Matches on both name and type 0, so an entry with the same name but another type is
            // skipped.
            if (name.equals(entity.getName()) && entity.getType() == 0) {
                list.listView.performItemClick(null, i, i);
                break;
            }
        }
        // If no entry matched, nothing finished the picker and this assertion fails.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker and host are built separately, so the picker's result intent is passed to the
        // host by hand under the original request.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : flight.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static Fragment fragmentOf(AgentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static FlightQueryFragment open(Intent intent) {
        return (FlightQueryFragment) fragmentOf(Robolectric.buildActivity(AgentActivity.class, intent).setup().get());
    }

    /**
     * Measures and lays out the list at 1080 by 1920 on every call, because Robolectric lays out
     * nothing by itself. Without this, findViewHolderForAdapterPosition finds no bound holder, and
     * rows bound after new data would not be current.
     */
    private static FlightQueryFragment.FlightListAdapter.VH row(FlightQueryFragment query, int position) {
        RecyclerView rv = query.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return (FlightQueryFragment.FlightListAdapter.VH) rv.findViewHolderForAdapterPosition(position);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Advances the main looper by 100 ms, which runs posted tasks and delayed tasks that fall due
     * within that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
