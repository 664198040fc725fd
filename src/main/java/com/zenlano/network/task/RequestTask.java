/*
 * Shared flow for named server requests. The constructor splits alternating keys and values, and
 * run checks the network and starts the request with this task as callback. onResult passes data
 * to the subclass's onData or sends failCode with a message object, and list converts JSON arrays
 * for subclasses.
 */
package com.zenlano.network.task;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.content.Context;
import android.os.Handler;

import com.zenlano.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 线程任务的共同部分：发一个服务器请求（名字、键值相间）。没有网络时发 9999；服务器回错误时发 failCode，
 * obj 为 {"message": 错误}；回答到了交给 onData（它取结果并发成功的消息）。
 */
public abstract class RequestTask implements Runnable, ServerRequest.ResponseListener {
	protected final Handler handler;
	protected final Context context;
	private final String name;
	private final String[] keys;
	private final String[] values;

	protected RequestTask(Handler handler, Context context, String name, String... keysAndValues) {
		this.handler = handler;
		this.context = context;
		this.name = name;
		// An odd trailing key is dropped: ("a", "1", "b") gives keys [a] and values [1], and null
		// values become empty strings.
		keys = new String[keysAndValues.length / 2];
		values = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = keysAndValues[2 * i];
			values[i] = keysAndValues[2 * i + 1] == null ? "" : keysAndValues[2 * i + 1];
		}
	}

	/** 失败时发的消息 */
	protected int failCode() {
		return 200;
	}

	protected abstract void onData(Object data) throws Exception;

	@Override
	public void run() {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			handler.sendEmptyMessage(9999);
			return;
		}
		ServerRequest request = new ServerRequest(name, keys, values);
		request.callback = this;
		request.start();
	}

	@Override
	public void onResult(ServerResponse response) {
		String error = response.error;
		if (error == null) {
			try {
				onData(response.data);
				return;
			} catch (Exception e) {
				// If onData throws, for example on a wrong cast, this fixed data-error text is
				// sent as the failure instead.
				error = "数据有误";
			}
		}
		JSONObject message = new JSONObject();
		try {
			message.put("message", error);
		} catch (Exception e) {
		}
		// Subclasses can change the code through failCode, as 311 or 306, while the obj stays a
		// message object.
		handler.obtainMessage(failCode(), message).sendToTarget();
	}

	protected final void post(int what, Object obj) {
		handler.obtainMessage(what, obj).sendToTarget();
	}

	public static ArrayList<JSONObject> list(JSONArray array) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		// A null array gives an empty list, and elements that are not objects become null entries.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optJSONObject(i));
		return list;
	}
}
