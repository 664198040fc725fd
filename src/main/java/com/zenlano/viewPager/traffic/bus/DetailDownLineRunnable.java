/*
 * Does the same height adjustment as DetailUpLineRunnable, built from the regular bus detail
 * screen's line and station views.
 */
package com.zenlano.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

final class DetailDownLineRunnable extends DetailUpLineRunnable {
	DetailDownLineRunnable(TrafficAirportBusDetailActivity activity, ImageView line, ViewGroup stations) {
		super(activity, line, stations);
	}
}
