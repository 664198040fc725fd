/*
 * Get-code click handler. It validates through the activity's checker, then either toasts the
 * failure or requests a code for activity.mobile.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.util.ToastUtil;

/** Get code: checks the number, then asks for a code. */
final class ForgetPasswordCodeListener implements View.OnClickListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordCodeListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String check = RegisterByForgetPasswordActivity.checkInput(activity, true);
		// Any result other than "0" is the message to show.
		if (!"0".equals(check))
			ToastUtil.show(activity, check);
		else
			RegisterByForgetPasswordActivity.sendForgetPasswordCheck(activity, activity.mobile);
	}
}
