/*
 * Back handling for the province detail screen, finishing it the same way as
 * DetailBackClickListener.
 */
package com.zenlano.viewPager.traffic.bus;

final class ProvinceBackClickListener extends DetailBackClickListener {
	ProvinceBackClickListener(TrafficAirportBusDetailProvinceActivity activity) {
		super(activity);
	}
}
