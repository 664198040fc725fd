package com.zenlano.menu.personalCenter;

import android.view.View;

/** The log-in button: back to the log-in screen this one was opened from. */
final class ForgetPasswordLoginListener implements View.OnClickListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordLoginListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
