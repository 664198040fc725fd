/*
 * Finishes MenuTestFeedbackActivity on click without sending anything from the form.
 */
package com.zenlano.menu;

import android.view.View;

/** Back: closes the public-test form. */
final class FeedbackBackListener implements View.OnClickListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackBackListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
