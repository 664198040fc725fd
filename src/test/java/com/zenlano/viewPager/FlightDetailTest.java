/*
 * Opens the flight detail screen for ids built from a flight number and tomorrow's date, and
 * checks what it shows from StandInServer's data. Each test starts the server and empties
 * MyApplication.pathList. The follow test reads that list as the followed flight ids, so no follow
 * carries over between tests. The open helper waits for the activity's loaded flag before any text
 * is read. The tests go from the detail screen to its message list, to a home page card built from
 * the same flight info, and to the followed-flights screen, where a long press unfollows.
 */
package com.zenlano.viewPager;

import static com.zenlano.StartSupport.waitUntil;
import static com.zenlano.search.FlightSearchTest.numbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.UserRoleActivity;
import com.zenlano.viewPager.Attention.PagerItemAttentionActivity;
import com.zenlano.viewPager.home.HomeViewPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** 航班详情（时间、关注）、它的消息列表、关注的航班和长按取消关注 */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailTest {

    /** 明天的航班：还没起飞，可以关注 */
    private static String tomorrow(String flightNumber) {
        // Calendar.add rolls over the ends of months and years, so Dec 31 gives Jan 1 of the next
        // year.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Both Calendar.getInstance and SimpleDateFormat use the default time zone, so the id
        // reads like "MU5102_" followed by the local tomorrow as yyyy-MM-dd.
        return flightNumber + "_" + new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static FlightDetailActivity open(String flightId) throws InterruptedException {
        FlightDetailActivity activity = Robolectric.buildActivity(FlightDetailActivity.class,
                new Intent().putExtra("flightId", flightId)).setup().get();
        // Text is read only after the loaded flag turns true.
        waitUntil(() -> activity.loaded);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        StandInServer.start();
        // pathList is static and outlives a single test, so it is cleared before each one.
        MyApplication.pathList.clear();
    }

    @Test
    public void delayedFlightShowsPredictedDepartureAndArrival() throws Exception {
        FlightDetailActivity activity = open(tomorrow("MU5102"));
        assertEquals("MU5102", text(activity, R.id.tv_head_flightNumber));
        assertEquals("延误", text(activity, R.id.tv_status));
        // Departure is planned at 13:00 and predicted at 13:45, 45 minutes later as the message
        // says. Arrival moves by the same 45 minutes, from 15:15 to 16:00.
        assertEquals("13:00", text(activity, R.id.tv_planStartTime));
        assertEquals("预计", text(activity, R.id.tv_startTimeExplain));
        assertEquals("13:45", text(activity, R.id.tv_startTime));
        assertEquals("15:15", text(activity, R.id.tv_planArriveTime));
        assertEquals("预计", text(activity, R.id.tv_arriveTimeExplain));
        assertEquals("16:00", text(activity, R.id.tv_arriveTime));
        // 首页的关注卡片：同样的预计到达
        View card = (View) new HomeViewPagerAdapter(activity, new ArrayList<>(List.of(activity.flightInfo)))
                .instantiateItem(new ViewPager(activity), 0);
        // The card marks the same predicted arrival with a shorter label than the detail screen
        // uses.
        assertEquals("预", ((TextView) card.findViewById(R.id.tv_arriveTimeExplain)).getText().toString());
        assertEquals("16:00", ((TextView) card.findViewById(R.id.tv_arriveTime)).getText().toString());
        // 只有一条消息：显示出来，不能点开列表
        assertEquals("MU5102 因航路天气延误，预计晚 45 分钟起飞", text(activity, R.id.tv_DynamicMessage));
        // With only one message, the message row has no click listener, so no list can be opened
        // from it.
        assertFalse(activity.findViewById(R.id.ll_flightDynamicMessage).hasOnClickListeners());
    }

    @Test
    public void messagesOpenGroupedByDay() throws Exception {
        FlightDetailActivity activity = open(tomorrow("CA1501"));
        assertEquals("CA1501 开始值机，值机柜台 F 区", text(activity, R.id.tv_DynamicMessage));
        activity.findViewById(R.id.ll_flightDynamicMessage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        FlightDetailMessageListActivity list = Robolectric
                .buildActivity(FlightDetailMessageListActivity.class, next).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // Position 0 is the day's header and position 2 the second message, so the three items are
        // one header and two messages.
        assertEquals(3, listView.getAdapter().getCount());
        View header = listView.getAdapter().getView(0, null, listView);
        // tomorrow("") gives "_" plus the date; substring(1) drops the underscore, leaving the
        // date as the header shows it.
        assertEquals(tomorrow("").substring(1), ((TextView) header.findViewById(R.id.tv_groupDate)).getText().toString());
        View second = listView.getAdapter().getView(2, null, listView);
        assertEquals("07:50", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("CA1501 在 C12 登机口开始登机", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void followWithARoleShowsAmongFollowedFlightsAndLongPressUnfollows() throws Exception {
        String id = tomorrow("CZ3104");
        FlightDetailActivity activity = open(id);
        // The SMS icon stays hidden until the flight is followed.
        assertEquals(View.GONE, activity.smsIcon.getVisibility());
        activity.attentionIcon.performClick();
        Intent role = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserRoleActivity.class.getName(), role.getComponent().getClassName());
        // receiveResult hands the role screen's result back to the detail activity as if role "2"
        // had been picked. The follow counts as done once the id appears in pathList.
        shadowOf(activity).receiveResult(role, Activity.RESULT_OK, new Intent().putExtra("userRole", "2"));
        waitUntil(() -> MyApplication.pathList.contains(id));
        assertEquals(View.VISIBLE, activity.smsIcon.getVisibility());

        PagerItemAttentionActivity followed = Robolectric.buildActivity(PagerItemAttentionActivity.class).setup().get();
        ListView list = (ListView) followed.findViewById(R.id.listView);
        // numbers, shared from FlightSearchTest, reads the list's flight numbers. The followed
        // list must hold exactly this one flight.
        waitUntil(() -> numbers(list).equals(List.of("CZ3104")));
        assertEquals(View.GONE, followed.findViewById(R.id.flightNullLayout).getVisibility());

        // Header views take the first ListView positions. row is passed below as both position and
        // id.
        int row = list.getHeaderViewsCount() + 1; // 日期标题行之后
        // The listener is called directly with a null view, so it must work from the position
        // alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog empties the list and shows the empty layout. It also removes the
        // id from pathList.
        waitUntil(() -> followed.findViewById(R.id.flightNullLayout).getVisibility() == View.VISIBLE);
        assertTrue(numbers(list).isEmpty());
        assertFalse(MyApplication.pathList.contains(id));
    }
}
