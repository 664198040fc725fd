package com.zenlano.menu;

import android.widget.CompoundButton;

/** The agree box: submitting is allowed only while it is checked. */
final class FeedbackAgreeListener implements CompoundButton.OnCheckedChangeListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackAgreeListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.submitButton.setEnabled(isChecked);
	}
}
