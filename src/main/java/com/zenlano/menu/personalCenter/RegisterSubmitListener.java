/*
 * Handles the register button: validates every register field and, only if they pass, sends the
 * mobile, code and password held by the register screen.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.util.ToastUtil;

/** Register: checks all fields, then sends them. */
final class RegisterSubmitListener implements View.OnClickListener {
	private final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This passes false, where the get-code button passes true; the fields are read only after
		// the check returns.
		String check = RegisterActivity.checkInput(activity, false);
		if (!"0".equals(check))
			ToastUtil.show(activity, check);
		else
			RegisterActivity.sendRegister(activity, activity.mobile, activity.identifyingCode, activity.password);
	}
}
