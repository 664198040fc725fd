package com.zenlano.map.floater;

import android.view.View;

/**
 * Forwards a tap to the LocationView's listener; with no listener set, the tap is ignored.
 */
final class LocationClickListener implements View.OnClickListener {
	private final LocationView view;

	LocationClickListener(LocationView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null)
			view.listener.onLocationClick();
	}
}
