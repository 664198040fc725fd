/*
 * Finishes the given activity when clicked. The class is not final, so OrderBackClickListener can
 * reuse it for the order screen.
 */
package com.zenlano.viewPager.lounge;

import android.app.Activity;
import android.view.View;

class QueryBackClickListener implements View.OnClickListener {
	private final Activity activity;

	QueryBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
