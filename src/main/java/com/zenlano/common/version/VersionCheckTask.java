/*
 * Asks the server, through a ServerRequest that calls back into this object, whether a newer
 * version exists than the installed versionCode. run() starts the request. onResult() passes a
 * JSON answer to onNewVersion(), which posts the messages. Subclasses change the request name and
 * what happens on a new version.
 */
package com.zenlano.common.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.NetworkUtil;

import org.json.JSONObject;

/**
 * 启动时查新版本（autoCheckVersion，带本机的 versionCode）。有更新的版本时发 9001（显示更新说明）和
 * 9002（记下 updateUrl），obj 都是版本信息 {versionCode, versionName, content, updateUrl}。
 */
public class VersionCheckTask implements Runnable, ServerRequest.ResponseListener {
	final Handler handler;
	final Context context;

	public VersionCheckTask(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	/**
	 * Overridden by ApkDownloadTask; the parameter list stays the same.
	 */
	String requestName() {
		return "autoCheckVersion";
	}

	@Override
	public void run() {
		// With no network nothing is sent and no message is posted.
		if (!NetworkUtil.isNetworkAvailable(context))
			return;
		ServerRequest request = new ServerRequest(requestName(), new String[] { "versionCode" },
				new Object[] { versionCode(context) });
		request.callback = this;
		request.start();
	}

	/**
	 * Returns 0 when the package lookup fails, so the server is asked as if no version were
	 * installed.
	 */
	static int versionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	@Override
	public void onResult(ServerResponse response) {
		// Only a JSON object counts as a new version. An error or any other data posts nothing.
		if (response.error == null && response.data instanceof JSONObject)
			onNewVersion((JSONObject) response.data);
	}

	void onNewVersion(JSONObject version) {
		handler.obtainMessage(9001, version).sendToTarget();
		handler.obtainMessage(9002, version).sendToTarget();
	}
}
