/*
 * Handles the get-code button: validates the register input and requests a verification code for
 * the mobile number only when the check passes.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.util.ToastUtil;

/** Get code: checks the number, then asks for a code. */
final class RegisterCodeListener implements View.OnClickListener {
	private final RegisterActivity activity;

	RegisterCodeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String check = RegisterActivity.checkInput(activity, true);
		// Any result other than "0" is a message to show, and then no request is sent.
		if (!"0".equals(check))
			ToastUtil.show(activity, check);
		else
			RegisterActivity.sendRegisterCheck(activity, activity.mobile);
	}
}
