/*
 * Runs on its own thread to stream an installer package into a cache file and then open the system
 * installer on it. The target URL goes through ServerAddress.of before connecting. Any exception
 * shows a toast and stops the run. An interrupt between chunks ends the run without opening the
 * installer.
 */
package cn.norvedex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.norvedex.kit.network.ServerAddress;
import cn.norvedex.utils.jutils.JUtils;

/**
 * 下载新版本安装包并打开安装；interrupt() 中止下载
 */
public class CWJApkDownload extends Thread {

    private final Context context;
    private final String apkUrl;

    public CWJApkDownload(Context context, String apkUrl) {
        // Keeps only the application context, so the thread holds no Activity and starts the
        // installer with NEW_TASK.
        this.context = context.getApplicationContext();
        this.apkUrl = apkUrl;
    }

    @Override
    public void run() {
        // Uses external cache when it is available and falls back to internal cache otherwise.
        // Every download writes to the same update.apk.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "update.apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerAddress.of(apkUrl)).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Checked once per 8 KB chunk, so interrupt() takes effect after the current
                    // read returns.
                    if (isInterrupted()) {
                        return;
                    }
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            JUtils.Toast("下载失败");
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.zenlano.fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
