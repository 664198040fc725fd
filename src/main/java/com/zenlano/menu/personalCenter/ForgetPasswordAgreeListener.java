package com.zenlano.menu.personalCenter;

import android.widget.CompoundButton;

/** The agree box: the submit button works only while it is checked. */
final class ForgetPasswordAgreeListener implements CompoundButton.OnCheckedChangeListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordAgreeListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.registerButton.setEnabled(isChecked);
	}
}
