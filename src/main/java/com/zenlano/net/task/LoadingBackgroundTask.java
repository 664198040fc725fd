/*
 * Asks for the loading-screen image with no parameters and sends its url under 711.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;

import org.json.JSONObject;

/** 启动页背景图（propaganda）：发 711，obj 为图片地址，arg1 为显示秒数 */
public class LoadingBackgroundTask extends ServerTask {

	public LoadingBackgroundTask(Handler handler, Context context) {
		super(handler, context);
	}

	@Override
	ServerRequest request() {
		return new ServerRequest("propaganda", null, null);
	}

	@Override
	void onAnswer(Object data) {
		JSONObject background = (JSONObject) data;
		// displayTime goes in arg1 and is 0 if absent; arg2 is always 0.
		handler.obtainMessage(711, background.optInt("displayTime"), 0, background.optString("url")).sendToTarget();
	}
}
