/*
 * Reports display mode 0 to SwitchDisplayOutDoorView's listener, which must be set before the
 * first click.
 */
package com.zenlano.map.floater.rightfun.outdoor;

import android.view.View;

final class FirstModeClickListener implements View.OnClickListener {
	private final SwitchDisplayOutDoorView view;

	FirstModeClickListener(SwitchDisplayOutDoorView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.listener.onModeSelected(0);
	}
}
