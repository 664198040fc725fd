/*
 * Puts a loaded airline logo into the detail screen's logo view.
 */
package com.zenlano.viewPager;

import android.graphics.Bitmap;

import com.zenlano.util.ImageLoader;

/** 航空公司 logo 到了 */
final class AirlineLogoCallback implements ImageLoader.ImageCallback {
	private final FlightDetailActivity activity;

	AirlineLogoCallback(FlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		// A null bitmap leaves whatever image the view already shows.
		if (bitmap != null)
			activity.airlineLogo.setImageBitmap(bitmap);
	}
}
