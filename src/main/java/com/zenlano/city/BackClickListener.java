/*
 * Click handler that closes the city screen by finishing CityActivity; it sets no result first.
 */
package com.zenlano.city;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private final CityActivity activity;

	BackClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
