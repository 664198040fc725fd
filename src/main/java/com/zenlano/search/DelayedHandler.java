/*
 * Closes the search activity when message 1 arrives; any other what is ignored.
 */
package com.zenlano.search;

import android.os.Handler;
import android.os.Message;

/** 返回键收起键盘后延迟发来的 1：关闭页面 */
final class DelayedHandler extends Handler {
	private final SearchShoppingAndFoodActivity activity;

	DelayedHandler(SearchShoppingAndFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			activity.finish();
	}
}
