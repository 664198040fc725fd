/*
 * A SinglePhoneClickListener created with the province detail screen as its context.
 */
package com.zenlano.viewPager.traffic.bus;

final class StartPhoneClickListener extends SinglePhoneClickListener {
	StartPhoneClickListener(TrafficAirportBusDetailProvinceActivity activity, String phone) {
		super(activity, phone);
	}
}
