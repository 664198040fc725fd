/*
 * A Robolectric test that clicks each bottom tab of IndexActivity in turn. After each click it
 * checks that exactly one visible fragment in fl_content has the expected class and that the
 * check-in tab loads its web page. It also checks that a recreated activity again shows a single
 * screen.
 */
package cn.norvedex.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.norvedex.R;
import cn.norvedex.app.checkIn.CheckInFragment;
import cn.norvedex.app.flight.FlightFragment;
import cn.norvedex.app.home.HomeFragment;
import cn.norvedex.app.user.UserFragment;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /** 主界面里正显示的 Fragment（其余的已隐藏） */
    private static List<Fragment> shown(IndexActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isVisible()) {
                out.add(f);
            }
        }
        return out;
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        StandInServer.start();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity main = controller.get();
        // tabs and screens are parallel arrays, where index i of one pairs with index i of the
        // other. They must keep the same length and order.
        int[] tabs = {R.id.flightRadio, R.id.checkinRadio, R.id.userCenterRadio, R.id.homeRadio};
        Class<?>[] screens = {FlightFragment.class, CheckInFragment.class, UserFragment.class, HomeFragment.class};
        // Before any click, the home screen is shown.
        assertTrue(shown(main).get(0) instanceof HomeFragment);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            List<Fragment> shown = shown(main);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0).getClass().getSimpleName(), screens[i].isInstance(shown.get(0)));
            if (shown.get(0) instanceof CheckInFragment) {
                // 值机页加载值机网页
                WebView web = (WebView) shown.get(0).getView().findViewById(R.id.webView);
                String url = shadowOf(web).getLastLoadedUrl();
                // The title query parameter is percent-encoded UTF-8, so the check matches the
                // encoded form.
                assertTrue(url, url.contains("/AIPServer/app/dynamic_page/index.jhtml?title=%E5%80%BC%E6%9C%BA"));
            }
        }
        // recreated, it shows its one home screen again
        assertEquals(1, shown(controller.recreate().get()).size());
    }
}
