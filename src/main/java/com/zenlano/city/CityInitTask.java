package com.zenlano.city;

import android.view.View;

/** Hides the big letter shown while the letter bar is touched. */
final class CityInitTask implements Runnable {
	private final CityActivity activity;

	CityInitTask(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.titleLabel != null) {
			activity.titleLabel.setVisibility(View.GONE);
		}
	}
}
