package com.zenlano.map.floater;

import android.view.View;

/**
 * Sends display mode 1 to the view's listener, which must be set since no null check is made.
 */
final class SecondDisplayClickListener implements View.OnClickListener {
	private final SwitchDisplayView view;

	SecondDisplayClickListener(SwitchDisplayView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.listener.onDisplayModeSelected(1);
	}
}
