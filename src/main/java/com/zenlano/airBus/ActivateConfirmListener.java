/*
 * Dialog button handler that activates its code for the current user. With no user id, it stores
 * the code as pending on the activity and asks the user to log in.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;
import android.text.TextUtils;

/** 激活抢到的码；没登录时记下它，提示先登录（登录回来后 onResume 激活） */
final class ActivateConfirmListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;
	private final String code;

	ActivateConfirmListener(AirBusDiscountActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Null and empty ids both count as not logged in.
		if (TextUtils.isEmpty(activity.userId)) {
			activity.pendingActivateCode = code;
			activity.showLoginRemind();
		} else {
			activity.tryActivate(code, activity.userId);
		}
	}
}
