/*
 * Asks for the home background image with no parameters and sends its url under 701.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;

import org.json.JSONObject;

/** 首页背景图（mainImage）：发 701，obj 为图片地址 */
public class HomeBackgroundTask extends ServerTask {

	public HomeBackgroundTask(Handler handler, Context context) {
		super(handler, context);
	}

	@Override
	ServerRequest request() {
		return new ServerRequest("mainImage", null, null);
	}

	@Override
	void onAnswer(Object data) {
		// A missing url is sent as an empty string.
		handler.obtainMessage(701, ((JSONObject) data).optString("url")).sendToTarget();
	}
}
