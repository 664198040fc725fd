/*
 * Shows short toasts from any thread by posting them to the main looper. It also opens the app's
 * named preferences file through SPUtils.
 */
package cn.norvedex.utils.jutils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.utils.SPUtils;

import cn.norvedex.kit.base.BaseApplication;

/**
 * 提示与应用的偏好设置（文件 com.aip.bcia）
 */
public class JUtils {

    public static final String SP_NAME = "com.aip.bcia";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** 显示提示，可在任意线程调用 */
    public static void Toast(final String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not depend on any Activity being
                // alive.
                Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static SPUtils getSharedPreference() {
        return new SPUtils(BaseApplication.getContext(), SP_NAME);
    }
}
