/*
 * Watches the register password field and, after each edit, shows a toast when the text reaches
 * the maximum length or holds anything but ASCII letters and digits.
 */
package com.zenlano.menu.personalCenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

/** The password field: warns at 20 characters and at characters other than letters and digits. */
class RegisterPasswordWatcher implements TextWatcher {
	private final Activity activity;

	RegisterPasswordWatcher(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit gives at most one warning. At exactly 20 characters the length toast wins even
		// if a symbol is present. "abc_" gets the character warning, and an empty field gets none.
		if (s.length() == 20)
			ToastUtil.show(activity, activity.getString(R.string.menu_register_activity_check_password_length_max));
		else if (s.length() != 0 && !s.toString().matches("[A-Za-z0-9]+"))
			ToastUtil.show(activity, activity.getString(R.string.menu_register_activity_check_password_regex));
	}
}
