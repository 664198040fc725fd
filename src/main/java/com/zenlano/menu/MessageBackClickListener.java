/*
 * Finishes MenuMessageListActivity when the back control is clicked.
 */
package com.zenlano.menu;

import android.view.View;

/** Back: closes the message list. */
final class MessageBackClickListener implements View.OnClickListener {
	private final MenuMessageListActivity activity;

	MessageBackClickListener(MenuMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
