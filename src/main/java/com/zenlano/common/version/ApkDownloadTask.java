/*
 * Checks for a newer version with the checkVersion request and, when one exists, downloads the
 * package on a background thread. Progress and outcome are reported to the handler as numbered
 * messages. The superclass runs the request and decides whether the answer is a new version. This
 * class reports errors as 9006 and replaces the superclass's 9001/9002 pair with 9002 followed by
 * the download. The download writes to the file path from FileUtil. A failed download deletes the
 * partial file.
 */
package com.zenlano.common.version;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerResponse;

import cn.norvedex.kit.network.ServerAddress;

import com.zenlano.R;
import com.zenlano.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 版本更新：查新版本（checkVersion），有时发 9002，再把安装包下载到 FileUtil.getApkPath(apk_name)：
 * 9003 总字节数，9004 已下载字节数，9005 下载完成，9006 失败（查询出错也算）。已是最新版本时什么也不发。
 */
public class ApkDownloadTask extends VersionCheckTask {

	public ApkDownloadTask(Handler handler, Context context) {
		super(handler, context);
	}

	@Override
	String requestName() {
		// Swaps only the request name; the superclass's run() still sends the installed
		// versionCode.
		return "checkVersion";
	}

	@Override
	public void onResult(ServerResponse response) {
		// The superclass ignores errors silently, so a failed check is reported here with the same
		// 9006 a failed download uses.
		if (response.error != null)
			handler.sendEmptyMessage(9006);
		else
			super.onResult(response);
	}

	@Override
	void onNewVersion(final JSONObject version) {
		handler.obtainMessage(9002, version).sendToTarget();
		// The HTTP transfer blocks, so it runs on its own thread. Every result reaches the UI only
		// as a handler message.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A missing updateUrl becomes an empty string, and that value is passed on to
				// ServerAddress.of unchanged.
				download(version.optString("updateUrl"));
			}
		}, "apk-download").start();
	}

	private void download(String url) {
		File file = new File(FileUtil.getApkPath(context, context.getString(R.string.apk_name)));
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode());
			// HttpURLConnection gives -1 when the server sends no length, so receivers of 9003 can
			// see a negative total.
			handler.obtainMessage(9003, Long.valueOf(conn.getContentLength())).sendToTarget();
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			long done = 0;
			// read returns -1 at end of stream, which ends the loop. A message is posted for each
			// chunk of up to 8192 bytes.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				done += n;
				handler.obtainMessage(9004, Long.valueOf(done)).sendToTarget();
			}
			// The file is closed before 9005 so the package is complete when that message is
			// received. Setting out to null stops finally from closing it a second time.
			out.close();
			out = null;
			handler.sendEmptyMessage(9005);
		} catch (IOException e) {
			// Removes a partly written package so a truncated file is not left at the install
			// path.
			file.delete();
			handler.sendEmptyMessage(9006);
		} finally {
			close(in);
			close(out);
			if (conn != null)
				conn.disconnect();
		}
	}

	private static void close(java.io.Closeable c) {
		try {
			if (c != null)
				c.close();
		} catch (IOException e) {
		}
	}
}
