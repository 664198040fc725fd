/*
 * Walks the food pages against StandInServer: from the home screen's shopping-and-food page to a
 * terminal's restaurant list, then a restaurant's detail and dish pages, and the table booking
 * form. The public static helpers text, toastAfter, storeList, rows and terminal are shared with
 * other test classes; BusinessSearchTest imports text. storeList finds the page's cells by walking
 * the view tree, swipes the pager when a later cell is wanted, and builds the list activity that
 * the tapped cell starts. The booking test shifts the default time zone so the local time is 23:xx
 * while the form is built, and restores it in a finally block.
 */
package com.zenlano.viewPager.food.detail;

import static com.zenlano.StartSupport.idleFor;
import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.home.HomeActivity;
import com.zenlano.shopingandfood.ShopAndFoodCommodCell;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Restaurants by terminal; a restaurant's detail and dishes, liking a dish, booking a table with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toastAfter(Runnable action) throws InterruptedException {
        // Resetting first means the returned text comes from this action, not from an earlier
        // toast.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void cells(View v, List<View> found) {
        // Walks depth-first in child order and stops at a ShopAndFoodCommodCell, so cells nested
        // inside a cell are not counted. This traversal order is the order in which storeList
        // indexes cells with n.
        if (v instanceof ShopAndFoodCommodCell)
            found.add(v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                cells(((ViewGroup) v).getChildAt(i), found);
    }

    /**
     * Taps the main screen's shopping-and-food tab, then its cell n (food, shopping, then the next page's, swiped to)
     * once it is shown, and opens the store list it starts.
     */
    public static Activity storeList(int n) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_icon_shopping).performClick();
        View page = home.pageList.get(3).getView();
        List<View> found = new ArrayList<>();
        // found is cleared and refilled on each poll, so the wait ends only when one pass sees
        // exactly four cells. The list keeps that pass.
        waitUntil(() -> { found.clear(); cells(page, found); return found.size() == 4; });
        if (n > 1) { // a slow swipe to the left across the page, through the screen's touch dispatch
            int[] at = new int[2];
            page.getLocationInWindow(at);
            // y is the page's vertical middle in window coordinates. The swipe starts one pixel
            // inside the right edge and ends at the left edge, so a page 1080 pixels wide at x 0
            // moves from 1079 to 0 over 1000 ms of event time.
            int y = at[1] + page.getHeight() / 2;
            long t = SystemClock.uptimeMillis();
            home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + page.getWidth() - 1, y, 0));
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, at[0], y, 0));
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, at[0], y, 0));
        }
        // The views in found were collected before the swipe. The wait below checks that cell n is
        // laid out, shown and at least partly on screen before it is tapped.
        View cell = found.get(n);
        waitUntil(() -> cell.getWidth() > 0 && cell.getHeight() > 0 && cell.isShown()
                && cell.getGlobalVisibleRect(new Rect()));
        ((ViewGroup) cell).getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started activity is built by its class name, so any list screen the cell opens works
        // here.
        Activity list = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listView);
        waitUntil(() -> rows.getCount() > 0);
        return list;
    }

    /** The list's rows: a store's name, an area header as "[area]" */
    public static List<String> rows(Activity list) {
        ListView rows = (ListView) list.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            JSONObject row = (JSONObject) rows.getItemAtPosition(i);
            // Rows with a "customPlace" key are area headers and are written in brackets, as in
            // "[T3 C区 出发层]". Every other row gives its name.
            names.add(row.has("customPlace") ? "[" + row.optString("customPlace") + "]" : row.optString("name"));
        }
        return names;
    }

    /** Picks a terminal (its button id) and waits for its stores to replace the list */
    public static void terminal(Activity list, int id, String firstRow) throws InterruptedException {
        // The terminal picker is opened first so that the terminal's button can be clicked.
        list.findViewById(R.id.shp_andfood_button).performClick();
        list.findViewById(id).performClick();
        // The wait ends as soon as the first row is the expected one. The caller then checks the
        // whole list.
        waitUntil(() -> rows(list).get(0).equals(firstRow));
    }

    @Test
    public void restaurantsAreListedByTerminalUnderTheirAreas() throws Exception {
        Activity list = storeList(0);
        assertEquals("机场餐饮", text(list.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(List.of("[T3 C区 出发层]", "金鼎轩", "[T3 E区 到达层]", "味千拉面"), rows(list));
        terminal(list, R.id.button_team_select2, "[T2 二层]");
        assertEquals(List.of("[T2 二层]", "嘉和一品"), rows(list));
        // a terminal without restaurants keeps the list and says so
        assertEquals("暂时没有数据", toastAfter(() -> list.findViewById(R.id.button_team_select1).performClick()));
        assertEquals(List.of("[T2 二层]", "嘉和一品"), rows(list));

        ListView rows = (ListView) list.findViewById(R.id.listView);
        // Position 0 is an area header, which starts nothing. Position 1 is a store, which opens
        // its detail with the "ID" extra.
        rows.performItemClick(null, 0, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        rows.performItemClick(null, 1, 1);
        assertEquals("d3", shadowOf(list).getNextStartedActivity().getStringExtra("ID"));
    }

    private static ActivityController<DishesRecommendActivity> dishes(Intent intent) throws InterruptedException {
        // Returns the controller rather than the activity so that a test can pause the page later.
        ActivityController<DishesRecommendActivity> c = Robolectric.buildActivity(DishesRecommendActivity.class, intent).setup();
        ViewGroup right = (ViewGroup) c.get().findViewById(R.id.ll_right);
        // The dish column fills after setup, so the helper waits for its first child.
        waitUntil(() -> right.getChildCount() > 0);
        return c;
    }

    @Test
    public void detailShowsTheStoreAndItsDishesAndALikeIsSaved() throws Exception {
        FoodStoreDetailActivity detail = Robolectric.buildActivity(FoodStoreDetailActivity.class,
                new Intent().putExtra("ID", "d1")).setup().get();
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        assertEquals("金鼎轩", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("人民币结算", text(detail.getWindow().getDecorView(), R.id.tv_moneyType));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.li_online_reservation).getVisibility());
        ViewGroup strip = (ViewGroup) detail.findViewById(R.id.shoppingScrollLayout);
        assertEquals(2, strip.getChildCount());
        assertEquals("宫保鸡丁", text(strip.getChildAt(0), R.id.tv_name));

        detail.findViewById(R.id.rl_dishes_recommend_title).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(DishesRecommendActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<DishesRecommendActivity> c = dishes(opened);
        ViewGroup tabs = (ViewGroup) c.get().findViewById(R.id.ll_left);
        ViewGroup right = (ViewGroup) c.get().findViewById(R.id.ll_right);
        assertEquals(2, tabs.getChildCount());
        assertEquals(2, right.getChildCount());
        // The second entry of the right column holds two children in its ll_fill group.
        assertEquals(2, ((ViewGroup) right.getChildAt(1).findViewById(R.id.ll_fill)).getChildCount());
        View kungPao = right.getChildAt(0);
        assertEquals("宫保鸡丁", text(kungPao, R.id.tv_dishesName));
        kungPao.findViewById(R.id.ib_like).performClick();
        // The like shows at once in the count on the same row.
        assertEquals("13人喜欢", text(kungPao, R.id.tv_likeNumber));

        tabs.getChildAt(1).performClick();
        // Tapping the second tab replaces the right column with that tab's single dish.
        assertEquals(1, right.getChildCount());
        assertEquals("虾饺", text(right.getChildAt(0), R.id.tv_dishesName));

        // leaving the page saves the like; the server's count is the one shown next time
        c.pause();
        // The pause is followed by idle time, so the saved like can reach the server before the
        // page is built again from the same intent.
        idleFor(300);
        ViewGroup again = (ViewGroup) dishes(opened).get().findViewById(R.id.ll_right);
        assertEquals("13人喜欢", text(again.getChildAt(0), R.id.tv_likeNumber));
    }

    @Test
    public void aTableIsBookedWithTheSmsCodeAndRefusedWithoutIt() throws Exception {
        // opened at 23:xx local time, the booking two hours on falls on the next day
        TimeZone zone = TimeZone.getDefault();
        // h is the offset from UTC that makes the local hour 23. At UTC 15:xx, (23 - 15 + 24) % 24
        // = 8 gives GMT+8. At UTC 2:xx, h is 21, which is over 12, so GMT-3 is used, that is 23:xx
        // the day before.
        int h = (23 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(h > 12 ? "GMT-" + (24 - h) : "GMT+" + h));
        // tomorrow is computed while the shifted zone is still the default.
        String tomorrow = DateUtil.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L), "yyyy-MM-dd");
        Activity booking;
        try {
            booking = Robolectric.buildActivity(OnlineReservationActivity.class,
                    new Intent().putExtra("diningID", "d1").putExtra("securityArea", 1)).setup().get();
        } finally {
            // The real zone is restored even if building the activity throws, so later code sees
            // the usual time zone.
            TimeZone.setDefault(zone);
        }
        EditText mobile = (EditText) booking.findViewById(R.id.et_mobile);
        EditText code = (EditText) booking.findViewById(R.id.et_identifyingCode);
        View submit = booking.findViewById(R.id.btn_submit);
        assertEquals(View.VISIBLE, booking.findViewById(R.id.rl_identifyingCode).getVisibility());
        booking.findViewById(R.id.tv_amount_add).performClick();
        // One click on the add control shows 6.
        assertEquals("6", text(booking.getWindow().getDecorView(), R.id.tv_amount));

        // Each empty or wrong field is refused with its own toast, in order: no mobile, a mobile
        // not 11 digits long, no code, then a wrong code.
        assertEquals("请输入手机号", toastAfter(submit::performClick));
        mobile.setText("1390000");
        assertEquals("手机号应为11位", toastAfter(submit::performClick));
        mobile.setText("13900001111");
        assertEquals("请输入验证码", toastAfter(submit::performClick));
        code.setText("x");
        ((EditText) booking.findViewById(R.id.et_name)).setText("王");
        assertEquals("验证码不正确", toastAfter(submit::performClick));
        // After a refusal the submit button stays enabled, so the form can be sent again.
        assertTrue(submit.isEnabled());

        String sent = toastAfter(() -> booking.findViewById(R.id.tv_identifyingCode).performClick());
        // the code is not in the answer, only in the server's data
        assertEquals("验证码已发送至13900001111", sent);
        // Calls start again to read the code from the server's "zenShopCodes" data for this
        // mobile, so the test relies on start returning the running server.
        code.setText(StandInServer.start().data().getAsJsonObject("zenShopCodes").get("13900001111").getAsString());
        String booked = toastAfter(submit::performClick);
        assertTrue(booked, booked.startsWith("预订成功：金鼎轩，6位，" + tomorrow));
        // The stored booking id starts with an upper-case "D", unlike the restaurant id "d1"
        // passed in.
        assertTrue(FoodStoreDetailActivity.currentDiningId.startsWith("D"));
    }
}
