/*
 * Posts an empty field set to an address the caller gives, such as the pageUrl that
 * WifiConnectTask returns.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** 取认证页：成功发 WHAT，obj 为 {statusUrl, codeUrl, userCount} */
public class WifiPageTask extends PostTask {
	public static final int WHAT = 102;

	public WifiPageTask(Handler handler, Context context, String url) {
		super(handler, context, WHAT, url, fields());
	}
}
