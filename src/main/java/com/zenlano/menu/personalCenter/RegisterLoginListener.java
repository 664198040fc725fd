package com.zenlano.menu.personalCenter;

import android.view.View;

/** The log-in button: back to the log-in screen this one was opened from. */
final class RegisterLoginListener implements View.OnClickListener {
	private final RegisterActivity activity;

	RegisterLoginListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
