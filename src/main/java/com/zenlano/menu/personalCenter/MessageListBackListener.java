/*
 * Click handler that finishes the private message list activity it holds.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

/** Back: closes the screen. */
final class MessageListBackListener implements View.OnClickListener {
	private final PrivateMessageListActivity activity;

	MessageListBackListener(PrivateMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
