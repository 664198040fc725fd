package cn.norvedex.app.index;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 测试和启动命令用：主线程空转到条件成立；界面上可见的文字
 */
public final class Screen {

    private Screen() {
    }

    public static void waitFor(String what, Callable<Boolean> done) throws Exception {
        // 先空转一次：点击后 ButterKnife 的防连点要等主线程把它放开
        shadowOf(Looper.getMainLooper()).idle();
        boolean ok = done.call();
        for (int i = 0; i < 600 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ok = done.call();
        }
        assertTrue("timed out: " + what, ok);
    }

    /** 视图树里可见的 TextView 的文字（按树的顺序，空的不算） */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
