package com.zenlano.menu;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlano.menu.personalCenter.LoginActivity;

/** The "log in now" button of the 704 prompt: opens the log-in screen. */
final class FeedbackLoginListener implements DialogInterface.OnClickListener {
	private final MenuTestFeedbackActivity activity;

	FeedbackLoginListener(MenuTestFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
