/*
 * Validates the change-password form and, when every check passes, shows a submit dialog and sends
 * the old and new passwords for the session's user id.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

/** Submit: checks the three fields, then sends the change for the logged-in user. */
final class RevisePasswordSubmitListener implements View.OnClickListener {
	private final RevisePasswordActivity activity;

	RevisePasswordSubmitListener(RevisePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String old = activity.originalPasswordEdit.getText().toString();
		String password = activity.newPasswordEdit.getText().toString();
		// "0" means valid. The first failing check replaces it, in this order: either field empty,
		// new password under 6 characters, new password not alphanumeric, confirmation mismatch.
		// For example "abc12" stops at the length check.
		String check = "0";
		if (old.equals("") || password.equals(""))
			check = activity.getString(R.string.menu_login_activity_check_password);
		else if (password.length() < 6)
			check = activity.getString(R.string.menu_register_activity_check_password_length_min);
		else if (!password.matches("[A-Za-z0-9]+"))
			check = activity.getString(R.string.menu_register_activity_check_password_regex);
		else if (!password.equals(activity.confirmPasswordEdit.getText().toString()))
			check = activity.getString(R.string.menu_revise_password_check_confirm);
		if (!"0".equals(check)) {
			ToastUtil.show(activity, check);
			return;
		}
		// The old password gets only the empty check; the dialog is open while the request runs.
		activity.showTitledDialog(null, activity.getString(R.string.common_toast_net_prompt_submit));
		RevisePasswordActivity.sendEditPassword(activity, UserSession.getUserId(), old, password);
	}
}
