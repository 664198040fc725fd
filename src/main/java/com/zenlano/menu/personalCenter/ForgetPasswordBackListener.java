/*
 * Click handler that finishes the password reset activity it holds, so that screen closes.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

/** Back: closes the screen. */
final class ForgetPasswordBackListener implements View.OnClickListener {
	private final RegisterByForgetPasswordActivity activity;

	ForgetPasswordBackListener(RegisterByForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
