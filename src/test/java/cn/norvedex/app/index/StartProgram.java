/*
 * Starts the StandInServer, builds LaunchActivity and prints the texts visible on the splash
 * screen. It then waits until the splash has started its next activity, builds IndexActivity from
 * that captured intent, waits until the notice text has content and prints the main screen. The
 * order matters because the main screen is built from the intent the splash started.
 */
package cn.norvedex.app.index;

import static com.zenlano.StartSupport.visibleTexts;
import static com.zenlano.StartSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.norvedex.R;
import server.StandInServer;

/**
 * 启动命令（不在测试集里）：替身服务器 + LaunchActivity，打印启动页，再打印启动页之后的主界面。
 * mvn -B -o -q test -Dtest=cn.norvedex.app.index.StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print("splash (LaunchActivity)", splash);
        // A one-element array lets the waitUntil lambda keep the intent it polled, because a
        // lambda cannot assign a local variable.
        final Intent[] next = new Intent[1];
        waitUntil(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(IndexActivity.class, next[0]).setup().get();
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_notice)).length() > 0);
        print("main screen (" + next[0].getComponent().getShortClassName() + ")", main);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
