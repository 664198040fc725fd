/*
 * Saves the trimmed input in view.pendingPhone before telling the listener, so the number stays on
 * the view even without a listener.
 */
package com.zenlano.map.floater;

import android.view.View;

final class ShareSendClickListener implements View.OnClickListener {
	private final SharePointView view;

	ShareSendClickListener(SharePointView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.pendingPhone = view.phoneInput.getText().toString().trim();
		if (view.listener != null)
			view.listener.onPhoneShared(view.pendingPhone);
	}
}
