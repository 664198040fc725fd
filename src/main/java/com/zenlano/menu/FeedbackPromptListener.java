/*
 * Dismisses only the dialog whose button was pressed, so the feedback form beneath it stays open.
 */
package com.zenlano.menu;

import android.content.DialogInterface;

/** The button of the 702 prompt: closes it. */
final class FeedbackPromptListener implements DialogInterface.OnClickListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackPromptListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
