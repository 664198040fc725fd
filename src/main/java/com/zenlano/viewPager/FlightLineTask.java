/*
 * Widens the route line image to match the width of the stop layout.
 */
package com.zenlano.viewPager;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** 经停航线排好后，把连线图拉到各站一行那么宽 */
final class FlightLineTask implements Runnable {
	private final ImageView lineImage;
	private final LinearLayout lineLayout;

	FlightLineTask(FlightDetailActivity activity, ImageView lineImage, LinearLayout lineLayout) {
		this.lineImage = lineImage;
		this.lineLayout = lineLayout;
	}

	@Override
	public void run() {
		ViewGroup.LayoutParams params = lineImage.getLayoutParams();
		// getWidth gives 0 before layout has run, so this only works when posted after the stop
		// layout has been measured.
		params.width = lineLayout.getWidth();
		lineImage.setLayoutParams(params);
	}
}
