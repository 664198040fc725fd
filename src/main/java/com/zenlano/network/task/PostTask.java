/*
 * Posts form fields to an API address and reports the result to the handler. run checks the
 * network, sends the form built by post, and reads the JSON reply: an error goes to 200, otherwise
 * data goes to onData, which by default sends it under what.
 */
package com.zenlano.network.task;

import airport.api.Serverimpl.ServerRequest;
import airport.api.client.ClientConfig;

import android.content.Context;
import android.os.Handler;

import com.zenlano.util.NetworkUtil;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 线程任务：把字段 POST 到一个 airport.api 地址（回答 {"error":..,"data":..}）。没有网络发 9999，
 * 出错发 200（obj 为提示），成功发 what（obj 为 data），子类可改 onData。
 */
public abstract class PostTask implements Runnable {
	protected final Handler handler;
	protected final Context context;
	private final int what;
	private final String url;
	private final Map<String, String> params;

	protected PostTask(Handler handler, Context context, int what, String url, Map<String, String> params) {
		this.handler = handler;
		this.context = context;
		this.what = what;
		this.url = url;
		this.params = params;
	}

	/** 请求名对应的服务器地址 */
	protected static String api(String name) {
		return ClientConfig.getInstance().getApiConfig().getServerUrl() + "/api/" + name;
	}

	@Override
	public void run() {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			handler.sendEmptyMessage(9999);
			return;
		}
		try {
			JSONObject reply = new JSONObject(post());
			// isNull is true for a missing key as well as JSON null, so only a real error value
			// counts as failure.
			if (!reply.isNull("error"))
				handler.obtainMessage(200, reply.getString("error")).sendToTarget();
			else
				onData(reply.opt("data"));
		} catch (Exception e) {
			// Any failure, in the post or in parsing, sends 200 with a null obj.
			handler.obtainMessage(200, null).sendToTarget();
		}
	}

	protected void onData(Object data) {
		handler.obtainMessage(what, data).sendToTarget();
	}

	private String post() throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Pairs are joined with & in map order, UTF-8 encoded, with null values sent as empty,
			// so {userID=u 1, phone=null} becomes userID=u+1&phone=.
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
		}
		return ServerRequest.post(url, form.toString());
	}

	/** 键、值相间 */
	protected static Map<String, String> fields(String... keysAndValues) {
		Map<String, String> map = new java.util.LinkedHashMap<String, String>();
		// A trailing key without a value is dropped, and a repeated key keeps its first position
		// with the last value.
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}
}
