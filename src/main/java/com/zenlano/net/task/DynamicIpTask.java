/*
 * Fetches the dynamic server address over HTTP with the given headers and reports it to the
 * handler. run makes up to three attempts: a network failure sends 9999 and retries after half a
 * second, while any parsed answer ends the loop with 10015 or 10016. fetch does one GET with fixed
 * timeouts and returns the body as text.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import cn.norvedex.kit.network.ServerAddress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取动态服务器地址：GET url，请求头带 headers。回答里有地址时发 10015（obj 为 {IP, PORT, UDP_IP, ...}），
 * 回答不对时发 10016（用默认地址）；连不上时每次发 9999，重试几次后仍不通发 10016。
 */
public class DynamicIpTask implements Runnable {
	private static final int TRIES = 3;
	private static final long RETRY_MILLIS = 500;

	private final Handler handler;
	private final String url;
	private final HashMap<String, String> headers;

	public DynamicIpTask(Handler handler, Context context, String url, HashMap<String, String> headers) {
		this.handler = handler;
		this.url = url;
		this.headers = headers;
	}

	@Override
	public void run() {
		for (int i = 0; i < TRIES; i++) {
			try {
				JSONObject data = new JSONObject(fetch()).optJSONObject("data");
				if (data != null && data.has("IP"))
					handler.obtainMessage(10015, data).sendToTarget();
				else
					handler.sendEmptyMessage(10016);
				return;
			} catch (IOException e) {
				handler.sendEmptyMessage(9999);
			} catch (JSONException e) {
				// Unparseable text is not retried; it falls through to 10016.
				break;
			}
			try {
				Thread.sleep(RETRY_MILLIS);
			} catch (InterruptedException e) {
				// An interrupt stops retrying and also ends with 10016.
				break;
			}
		}
		// Three connection failures give 9999, 9999, 9999, then this 10016.
		handler.sendEmptyMessage(10016);
	}

	private String fetch() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
		try {
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			// Headers with null values are skipped.
			for (Map.Entry<String, String> h : headers.entrySet())
				if (h.getValue() != null)
					conn.setRequestProperty(h.getKey(), h.getValue());
			// A non-200 reply becomes "{}", which has no data and so yields 10016 like an answer
			// without IP.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return "{}";
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				body.write(buf, 0, n);
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
