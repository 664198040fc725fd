/*
 * Tests the LoadingActivity splash. launch() builds the activity. assertOpenedMainScreenOnce waits
 * for the splash to finish, idles 2.5 s so later scheduled navigations also run, and then requires
 * exactly one started activity, HomeActivity. The first test checks the stored dynamic address,
 * the flights saved through FlightDbHelper and the downloaded backgrounds, then launches again and
 * checks that the stored background is shown for 2 s before the main screen opens. The second test
 * points "airport.server" at a closed port and expects the default addresses in "dynamic_ip".
 */
package com.zenlano.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.StartSupport;
import com.zenlano.db.FlightDbHelper;
import com.zenlano.home.HomeActivity;
import com.zenlano.util.FileUtil;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StandInServer;

/** The splash: dynamic address (or the default), flight list and backgrounds stored, main screen once. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private static LoadingActivity launch() {
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private static void assertOpenedMainScreenOnce(LoadingActivity splash) throws Exception {
        StartSupport.waitUntil(splash::isFinishing);
        StartSupport.idleFor(2500); // later navigations (errors, second answers) have run by now
        List<Intent> started = StartSupport.started(splash);
        // Requiring a single start catches a second navigation, for example one from an error
        // followed by one from a success.
        assertEquals(1, started.size());
        assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void takesTheDynamicAddressStoresFlightsAndBackgroundsAndOpensTheMainScreenOnce() throws Exception {
        StandInServer server = StandInServer.start();
        LoadingActivity splash = launch();
        assertOpenedMainScreenOnce(splash);

        SharedPreferences ip = splash.getSharedPreferences("dynamic_ip", 0);
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        assertEquals("127.0.0.1", ip.getString("ip", null));
        assertEquals(Integer.parseInt(port), ip.getInt("port", 0));
        assertEquals(9108, ip.getInt("log_port", 0));
        // The application config must use the same address that was stored.
        assertEquals(server.url(), MyApplication.config.getServerUrl());

        FlightDbHelper flights = new FlightDbHelper(splash);
        assertEquals(1, flights.countFlight("MU5102_1"));
        assertEquals(1, flights.countFlight("CZ3908_1"));
        flights.close();

        SharedPreferences info = splash.getSharedPreferences("user_info", 0);
        // The background URLs are written after the splash has already finished, so the test waits
        // for both of them.
        StartSupport.waitUntil(() -> !info.getString("loadBackgoundImageUrL", "").isEmpty()
                && !info.getString("homeBackgoundImageUrL", "").isEmpty());
        String url = info.getString("loadBackgoundImageUrL", "");
        // A cached image is stored at getCachePath(url) with ".pix" appended, and a non-zero
        // length shows it was downloaded.
        assertTrue(new File(FileUtil.getCachePath(splash, url) + ".pix").length() > 0);
        assertEquals(2, info.getInt("displayTime", 0));

        // next start: the downloaded background, shown for its 2 seconds before the main screen
        LoadingActivity again = launch();
        ImageView background = (ImageView) again.findViewById(R.id.loading_image);
        assertTrue(background.getBackground() instanceof BitmapDrawable);
        // Once the address is written again and 300 ms have passed, nothing has been started yet,
        // because the 2-second displayTime is still running.
        StartSupport.waitUntil(() -> !again.getSharedPreferences("dynamic_ip", 0).getString("ip", "").isEmpty());
        StartSupport.idleFor(300);
        assertTrue(StartSupport.started(again).isEmpty());
        // Advancing the main looper by the full 2 seconds releases exactly one navigation.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, StartSupport.started(again).size());
    }

    @Test
    public void unreachableAddressServiceGivesTheDefaultAddressAndStillOneMainScreen() throws Exception {
        StandInServer.start();
        // The current address is saved so finally can restore it for the tests that follow.
        String server = System.getProperty("airport.server");
        int closed;
        // A port from a socket that is closed at once has nothing listening on it.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("airport.server", "http://127.0.0.1:" + closed);
        try {
            LoadingActivity splash = launch();
            // each failed try sends a network error (which schedules a navigation), then the default
            assertOpenedMainScreenOnce(splash);
            SharedPreferences ip = splash.getSharedPreferences("dynamic_ip", 0);
            // These are the values that must be stored when the address service cannot be reached.
            assertEquals("203.0.113.10", ip.getString("ip", null));
            assertEquals(80, ip.getInt("port", 0));
            assertEquals("203.0.113.11", ip.getString("udp_ip", null));
            assertEquals("203.0.113.12", ip.getString("log_ip", null));
            assertEquals(10008, ip.getInt("log_port", 0));
        } finally {
            System.setProperty("airport.server", server);
        }
    }
}
