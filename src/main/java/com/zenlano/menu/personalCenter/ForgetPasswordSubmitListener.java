/*
 * Reset click handler. It runs the activity's checker with false and sends the mobile, code and
 * password fields only when the checker returns "0".
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.util.ToastUtil;

/** Reset: checks all fields, then sends them. */
final class ForgetPasswordSubmitListener implements View.OnClickListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordSubmitListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String check = RegisterByForgetPasswordActivity.checkInput(activity, false);
		// Otherwise the checker's return value is the message shown.
		if (!"0".equals(check))
			ToastUtil.show(activity, check);
		else
			RegisterByForgetPasswordActivity.sendResetPassword(activity, activity.mobile, activity.identifyingCode, activity.password);
	}
}
