package com.zenlano.menu;

import android.content.DialogInterface;

/** The "know" button of the 704 prompt: closes it. */
final class FeedbackKnowListener implements DialogInterface.OnClickListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackKnowListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
