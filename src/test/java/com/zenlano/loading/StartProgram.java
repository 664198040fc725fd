/*
 * Runs the app start as a test so that it can be printed. It starts a server and prints its url,
 * launches LoadingActivity and prints the visible texts, then waits for the splash to finish plus
 * 1.5 s. It asserts a single start of HomeActivity and prints the stored address. Finally it
 * builds HomeActivity from that same intent, idles, and prints the main screen's texts.
 */
package com.zenlano.loading;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenlano.StartSupport;
import com.zenlano.home.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Starts com.zenlano as the launcher does (LoadingActivity) against the stand-in server, prints what
 * the splash shows, follows it to the main screen and prints that:
 * mvn -B -o -q test -Dtest=com.zenlano.loading.StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("stand-in server: " + server.url());
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        System.out.println("== splash (LoadingActivity)");
        print(StartSupport.visibleTexts(splash.getWindow().getDecorView()));

        // The splash finishes before it navigates, and the extra idle lets its later scheduled
        // work run.
        StartSupport.waitUntil(splash::isFinishing);
        StartSupport.idleFor(1500);
        List<Intent> started = StartSupport.started(splash);
        assertEquals(1, started.size());
        assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
        System.out.println("server address taken: "
                + splash.getSharedPreferences("dynamic_ip", 0).getString("ip", "") + ":"
                + splash.getSharedPreferences("dynamic_ip", 0).getInt("port", 0));

        // Building from the intent the splash started keeps any extras the splash put on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started.get(0)).setup().get();
        StartSupport.idleFor(1500);
        System.out.println("== main screen (HomeActivity)");
        print(StartSupport.visibleTexts(home.getWindow().getDecorView()));
    }

    /**
     * Prints one text per line, indented by two spaces.
     */
    private static void print(List<String> texts) {
        for (String t : texts) {
            System.out.println("  " + t);
        }
    }
}
