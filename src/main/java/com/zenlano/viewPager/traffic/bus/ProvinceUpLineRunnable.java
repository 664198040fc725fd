/*
 * Applies DetailUpLineRunnable's height stretching to a line and station column of the province
 * detail screen.
 */
package com.zenlano.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

final class ProvinceUpLineRunnable extends DetailUpLineRunnable {
	ProvinceUpLineRunnable(TrafficAirportBusDetailProvinceActivity activity, ImageView line, ViewGroup stations) {
		super(activity, line, stations);
	}
}
