/*
 * Finishes the given activity on click. The province detail screen reuses this through
 * ProvinceBackClickListener.
 */
package com.zenlano.viewPager.traffic.bus;

import android.app.Activity;
import android.view.View;

class DetailBackClickListener implements View.OnClickListener {
	private final Activity activity;

	DetailBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
