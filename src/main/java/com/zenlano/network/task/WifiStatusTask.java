package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** 查 Wi-Fi 账号是否在线：成功发 WHAT（与 WifiRequestTask 同），obj 为 {online, userCount} */
public class WifiStatusTask extends PostTask {
	public static final int WHAT = 103;

	public WifiStatusTask(Handler handler, Context context) {
		super(handler, context, WHAT, api("wifiStatus"), fields("account", com.zenlano.util.UserSession.getWifiAccount()));
	}
}
