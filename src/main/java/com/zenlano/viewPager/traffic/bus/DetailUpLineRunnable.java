/*
 * Stretches the line image to the station column's current height. It must run after layout, since
 * before layout getHeight still returns 0.
 */
package com.zenlano.viewPager.traffic.bus;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

/** 站点排好后，把竖线拉到站点列那么高 */
class DetailUpLineRunnable implements Runnable {
	private final ImageView line;
	private final ViewGroup stations;

	DetailUpLineRunnable(Activity activity, ImageView line, ViewGroup stations) {
		this.line = line;
		this.stations = stations;
	}

	@Override
	public void run() {
		ViewGroup.LayoutParams params = line.getLayoutParams();
		params.height = stations.getHeight();
		line.setLayoutParams(params);
	}
}
