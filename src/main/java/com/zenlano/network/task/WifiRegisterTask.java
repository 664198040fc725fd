/*
 * Runs both steps of Wi-Fi sign-up through one class. The constructor overload picks the message
 * code that success is posted under. The JSON parameters are turned into string form fields for
 * the chosen action.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Wi-Fi 注册：action "wifiPhoneCheck" 发验证码（带 byte 的构造，成功发 CODE_SENT），
 * "wifiUserRegister" 注册（成功发 REGISTERED，obj 为 {account}）。
 */
public class WifiRegisterTask extends PostTask {
	public static final int CODE_SENT = 107;
	public static final int REGISTERED = 108;

	public WifiRegisterTask(Handler handler, Context context, JSONObject params, String action) {
		super(handler, context, REGISTERED, api(action), toMap(params));
	}

	public WifiRegisterTask(Handler handler, Context context, JSONObject params, String action, byte unused) {
		super(handler, context, CODE_SENT, api(action), toMap(params));
	}

	/**
	 * Copies each top-level key into the map as optString text, so {"phone":138} gives
	 * phone="138", and a nested object becomes its JSON text.
	 */
	private static Map<String, String> toMap(JSONObject params) {
		Map<String, String> map = fields();
		for (Iterator<String> keys = params.keys(); keys.hasNext();) {
			String key = keys.next();
			map.put(key, params.optString(key));
		}
		return map;
	}
}
