/*
 * Closes the password-change screen when back is tapped, without sending or saving anything.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

/** Back: closes the screen. */
final class RevisePasswordBackListener implements View.OnClickListener {
	private final RevisePasswordActivity activity;

	RevisePasswordBackListener(RevisePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
