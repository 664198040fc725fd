package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** 机场 Wi-Fi 是否可达：成功发 WHAT，obj 为 {pageUrl} 认证页地址 */
public class WifiConnectTask extends PostTask {
	public static final int WHAT = 101;

	public WifiConnectTask(Handler handler, Context context) {
		super(handler, context, WHAT, api("wifiConnect"), fields());
	}
}
