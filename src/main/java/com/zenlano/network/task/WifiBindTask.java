/*
 * Binds a Wi-Fi account to a member phone number by posting both as form fields to the wifiBind
 * action.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** 把 Wi-Fi 账号绑到会员手机号：成功发 WHAT，obj 为 {message} */
public class WifiBindTask extends PostTask {
	public static final int WHAT = 105;

	public WifiBindTask(Handler handler, Context context, String phone, String account) {
		super(handler, context, WHAT, api("wifiBind"), fields("phone", phone, "account", account));
	}
}
