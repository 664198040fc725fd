/*
 * Click handler that finishes the registration activity it holds, so that screen closes.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

/** Back: closes the screen. */
final class RegisterBackListener implements View.OnClickListener {
	private final RegisterActivity activity;

	RegisterBackListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
