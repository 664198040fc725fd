/*
 * A SinglePhoneClickListener bound to the province detail screen, with no behavior of its own.
 */
package com.zenlano.viewPager.traffic.bus;

final class ArrivePhoneClickListener extends SinglePhoneClickListener {
	ArrivePhoneClickListener(TrafficAirportBusDetailProvinceActivity activity, String phone) {
		super(activity, phone);
	}
}
