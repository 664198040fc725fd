/*
 * Posts the caller's form parameters to an address taken from the auth page; its WHAT, 106,
 * differs from the status query's 103.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;

/** 向认证页的地址提交表单（按航站楼取上网码）：成功发 WHAT，obj 为 {ssid, code} */
public class WifiSubmitTask extends PostTask {
	public static final int WHAT = 106;

	public WifiSubmitTask(Handler handler, Context context, String url, HashMap<String, String> params) {
		super(handler, context, WHAT, url, params);
	}
}
