package com.zenlano.menu.personalCenter;

import android.widget.CompoundButton;

/** The agree box: the submit button works only while it is checked. */
final class RegisterAgreeListener implements CompoundButton.OnCheckedChangeListener {
	private final RegisterActivity activity;

	RegisterAgreeListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.registerButton.setEnabled(isChecked);
	}
}
