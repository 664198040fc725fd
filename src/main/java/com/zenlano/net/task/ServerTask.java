/*
 * Shared flow for tasks that build one ServerRequest: run checks connectivity, builds the
 * subclass's request and starts it with this task as callback, and onResult routes errors to 200
 * and data to the subclass.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

/**
 * 线程任务的共同部分：发一个服务器请求，回答到了交给 onAnswer；没有网络时发 9999，出错时发 200。
 */
abstract class ServerTask implements Runnable, ServerRequest.ResponseListener {
	final Handler handler;
	final Context context;

	ServerTask(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	abstract ServerRequest request();

	abstract void onAnswer(Object data);

	@Override
	public void run() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as offline, like no active network or one that is
		// not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			handler.sendEmptyMessage(9999);
			return;
		}
		ServerRequest request = request();
		request.callback = this;
		request.start();
	}

	@Override
	public void onResult(ServerResponse response) {
		// Subclasses see only answers without an error.
		if (response.error != null)
			handler.obtainMessage(200, response.error).sendToTarget();
		else
			onAnswer(response.data);
	}
}
