/*
 * Applies DetailUpLineRunnable's height adjustment to the province detail screen's line and
 * station views.
 */
package com.zenlano.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

final class ProvinceDownLineRunnable extends DetailUpLineRunnable {
	ProvinceDownLineRunnable(TrafficAirportBusDetailProvinceActivity activity, ImageView line, ViewGroup stations) {
		super(activity, line, stations);
	}
}
