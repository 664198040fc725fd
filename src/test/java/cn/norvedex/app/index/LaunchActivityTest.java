/*
 * Robolectric tests for LaunchActivity. With StandInServer reachable, the splash opens
 * IndexActivity, which shows HomeFragment, and then finishes. Pressing back on the splash leaves
 * nothing started after 3000 ms. With the server address pointed at a closed port, it shows a
 * network toast and starts nothing, then succeeds on retry once the address is restored.
 */
package cn.norvedex.app.index;

import static com.zenlano.StartSupport.idleFor;
import static com.zenlano.StartSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import cn.norvedex.R;
import cn.norvedex.app.home.HomeFragment;
import cn.norvedex.kit.network.ServerAddress;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Holds the intent that started() consumed, so the test can inspect it after the wait.
     */
    private final Intent[] next = new Intent[1];

    /**
     * getNextStartedActivity removes the intent it returns, so it is stored in next[0] before the
     * result is tested.
     */
    private boolean started() {
        return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
    }

    @Test
    public void splashGetsAppInitThenOpensTheMainScreenAtHome() throws Exception {
        StandInServer.start();
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitUntil(this::started);
        assertEquals(IndexActivity.class.getName(), next[0].getComponent().getClassName());
        waitUntil(splash::isFinishing);

        IndexActivity main = Robolectric.buildActivity(IndexActivity.class, next[0]).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof HomeFragment);
    }

    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        StandInServer.start();
        Robolectric.buildActivity(LaunchActivity.class).setup().get().onBackPressed();
        // Advances 3000 ms of main-looper time, so any start scheduled within that window would
        // have run.
        idleFor(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void splashRetriesUntilTheServerCanBeReached() throws Exception {
        String server = StandInServer.start().url();
        // Binding port 0 gets a free port, which is closed at the end of the try block. The
        // address then points at a port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            Robolectric.buildActivity(LaunchActivity.class).setup();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络连接失败，请检查网络是否可用", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            System.setProperty(ServerAddress.SETTING, server);
        }
        // 5 秒后重试，这次成功
        waitUntil(this::started);
        assertEquals(IndexActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
