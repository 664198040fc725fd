/*
 * Tests HomeActivity against a server started before each test. open() builds the activity and
 * idles 500 ms for its start-up work. click() presses a view and returns the activity that press
 * started, failing if none was started; screen() gives the target class name of an intent. The
 * tests cover the five pages and the bottom tabs with their label colours, the services list, the
 * side-menu destinations when signed out and signed in, automatic login from a stored account, and
 * the version offer with its install intent. The pager and the sliding menu are read through
 * static fields on HomeActivity.
 */
package com.zenlano.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.StartSupport;
import com.zenlano.menu.MenuFeedbackActivity;
import com.zenlano.menu.MenuMessageListActivity;
import com.zenlano.menu.MenuWifiActivity;
import com.zenlano.menu.WifiLoginActivity;
import com.zenlano.menu.personalCenter.LoginActivity;
import com.zenlano.menu.personalCenter.PersonalCenterActivity;
import com.zenlano.service.PushMsgService;
import com.zenlano.util.FileUtil;
import com.zenlano.viewPager.Attention.PagerItemAttentionActivity;
import com.zenlano.viewPager.services.lost.LostShowActivity;
import com.zenlano.web.WebActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** The main screen: pages and bottom tabs, the services page, side menu, auto login, version check and download. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each index in this array is also the page index in the pager, as the loop checks with
     * getCurrentItem().
     */
    private static final int[] TABS = { R.id.view_icon_home, R.id.view_icon_services, R.id.view_icon_traffic,
            R.id.view_icon_shopping, R.id.view_icon_map };

    @Before
    public void setUp() {
        StandInServer.start();
    }

    private static HomeActivity open() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartSupport.idleFor(500);
        return home;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click is matched with exactly
     * the screen that click opened.
     */
    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void fivePagesShowAndTheBottomTabsSwitchThem() throws Exception {
        HomeActivity home = open();
        // Opening the main screen also starts PushMsgService.
        assertEquals(PushMsgService.class.getName(), shadowOf(home).getNextStartedService().getComponent()
                .getClassName());
        assertEquals(5, HomeActivity.mainViewPager.getAdapter().getCount());
        assertTrue(StartSupport.visibleTexts(home.pageList.get(0).getView()).contains("暂无关注的航班"));

        // The order visits pages 1 to 4 and then returns to 0, so switching back to the first page
        // is checked too; after the loop only tab 0 is selected.
        for (int i : new int[] { 1, 2, 3, 4, 0 }) {
            home.findViewById(TABS[i]).performClick();
            // The short idle lets the pager settle on the new page before its state is read.
            StartSupport.idleFor(100);
            assertEquals(i, HomeActivity.mainViewPager.getCurrentItem());
            View page = home.pageList.get(i).getView();
            assertEquals(HomeActivity.mainViewPager, page.getParent());
            // isShown together with a visible rectangle means the page is actually on screen, not
            // just the pager's current item.
            assertTrue(page.isShown() && page.getGlobalVisibleRect(new Rect()));
            TextView label = (TextView) home.findViewById(TABS[i]).findViewById(R.id.textView);
            // The selected tab's label turns white.
            assertEquals(Color.WHITE, label.getCurrentTextColor());
            if (i == 4) {
                List<String> more = StartSupport.visibleTexts(page);
                assertTrue(more.toString(), more.contains("机场地图") && more.contains("综合搜索"));
            }
        }
        TextView services = (TextView) home.findViewById(R.id.view_icon_services).findViewById(R.id.textView);
        // The services tab is no longer selected, so its label shows the unselected colour.
        assertEquals(Color.parseColor("#5E7696"), services.getCurrentTextColor());
    }

    @Test
    public void servicesTabShowsTheServicesAndARowOpensItsScreen() throws Exception {
        HomeActivity home = open();
        home.findViewById(R.id.view_icon_services).performClick();
        ListView list = (ListView) home.pageList.get(1).getView().findViewById(R.id.item_list);
        // The list fills asynchronously, so the test waits until the lost-and-found row is
        // visible.
        StartSupport.waitUntil(() -> StartSupport.visibleTexts(list).contains("失物招领"));
        assertEquals(8, list.getAdapter().getCount()); // data.json's services
        // Row 0 is clicked with a null view, and it opens LostShowActivity.
        list.performItemClick(null, 0, 0);
        assertEquals(LostShowActivity.class.getName(), screen(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void sideMenuOpensItsScreens() throws Exception {
        HomeActivity home = open();
        home.findViewById(R.id.ll_menuSwitch).performClick();
        // The menu opens with a delay, so the test waits on its isOpen state.
        StartSupport.waitUntil(HomeActivity.slidingMenu::isOpen);
        assertEquals(View.VISIBLE, home.findViewById(R.id.menu).getVisibility());

        // While signed out, the personal center and wifi entries lead to LoginActivity and
        // WifiLoginActivity.
        assertEquals(LoginActivity.class.getName(), screen(click(home, R.id.menu_personalCenterLinearLayout)));
        assertEquals(PagerItemAttentionActivity.class.getName(), screen(click(home, R.id.menu_attion)));
        assertEquals(WifiLoginActivity.class.getName(), screen(click(home, R.id.menu_wifiLinearLayout)));
        assertEquals(MenuFeedbackActivity.class.getName(), screen(click(home, R.id.menu_feedbackActivity)));
        assertEquals(MenuMessageListActivity.class.getName(), screen(click(home, R.id.menu_messageListLinearLayout)));
        // The disclaimer and about entries both open WebActivity and differ only in the webID
        // extra.
        Intent web = click(home, R.id.menu_disclaimerListLinearLayout);
        assertEquals(WebActivity.class.getName(), screen(web));
        assertEquals("other_002", web.getStringExtra("webID"));
        assertEquals("other_001", click(home, R.id.menu_aboutLinearLayout).getStringExtra("webID"));

        // Once a userID and mobile are stored, the same two entries lead to PersonalCenterActivity
        // and MenuWifiActivity, and the wifi screen receives the stored mobile as "phone".
        home.getSharedPreferences("user_info", 0).edit().putString("userID", "z1")
                .putString("userMobile", "13900000001").commit();
        assertEquals(PersonalCenterActivity.class.getName(), screen(click(home, R.id.menu_personalCenterLinearLayout)));
        Intent wifi = click(home, R.id.menu_wifiLinearLayout);
        assertEquals(MenuWifiActivity.class.getName(), screen(wifi));
        assertEquals("13900000001", wifi.getStringExtra("phone"));
    }

    @Test
    public void storedAccountLogsInAutomatically() throws Exception {
        // Only the mobile and password are stored, not a userID; the login run at start-up writes
        // userID "z1", and the menu label then changes.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
                .putString("userMobile", "13900000001").putString("userPassword", "abc123").commit();
        HomeActivity home = open();
        StartSupport.waitUntil(() -> "z1".equals(home.getSharedPreferences("user_info", 0).getString("userID", "")));
        assertEquals(home.getString(R.string.menu_personal_center_login_title),
                ((TextView) home.findViewById(R.id.loginText)).getText().toString());
    }

    @Test
    public void newerVersionIsOfferedAndItsPackageDownloadedAndOpened() throws Exception {
        HomeActivity home = open();
        // The version offer arrives asynchronously, and its message names version 3.2.2.
        StartSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("3.2.2"));

        home.findViewById(R.id.menu_versionUpdateLinearLayout).performClick();
        // peek leaves the intent in the queue, so getNextStartedActivity below still returns it.
        StartSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        // The install intent carries the package-archive MIME type and points at FileUtil's apk
        // path for apk_name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        String path = FileUtil.getApkPath(home, home.getString(R.string.apk_name));
        assertEquals(path, install.getData().getPath());
    }
}
