/*
 * Finishes the park screen when the back control is clicked.
 */
package com.zenlano.viewPager.park;

import android.view.View;

final class ParkBackClickListener implements View.OnClickListener {
	private final ViewPagerItemPark activity;

	ParkBackClickListener(ViewPagerItemPark activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
