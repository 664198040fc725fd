package cn.norvedex.app.index;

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
        final Intent[] next = new Intent[1];
        Screen.waitFor("the main screen", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(IndexActivity.class, next[0]).setup().get();
        Screen.waitFor("the home page", () -> ((TextView) main.findViewById(R.id.tv_notice)).length() > 0);
        print("main screen (" + next[0].getComponent().getShortClassName() + ")", main);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        for (String text : Screen.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
