/*
 * Queries online status by posting the caller's parameters to a given address instead of to an api
 * action URL.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;
import java.util.HashMap;

/** 向认证页的地址发请求（查状态）：成功发 WHAT，obj 为 {online, userCount} */
public class WifiRequestTask extends PostTask {
	public static final int WHAT = 103;

	public WifiRequestTask(Handler handler, Context context, String url, HashMap<String, String> params) {
		super(handler, context, WHAT, url, params);
	}
}
