/*
 * Sends display mode 0 to the view's listener, which must be set since no null check is made.
 */
package com.zenlano.map.floater;

import android.view.View;

final class FirstDisplayClickListener implements View.OnClickListener {
	private final SwitchDisplayView view;

	FirstDisplayClickListener(SwitchDisplayView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.listener.onDisplayModeSelected(0);
	}
}
