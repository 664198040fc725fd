/*
 * Posts the Wi-Fi account and its phone number as form fields to the wifiLogin action, built with
 * the shared api and fields helpers.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** Wi-Fi 账号和注册它的手机号登录上网：成功发 WHAT，obj 为 {online, userCount} */
public class WifiLoginTask extends PostTask {
	public static final int WHAT = 104;

	public WifiLoginTask(Handler handler, Context context, String account, String phone) {
		super(handler, context, WHAT, api("wifiLogin"), fields("account", account, "phone", phone));
	}
}
