/*
 * Dialog button handler that passes the code captured at construction to openAirBus, so booking
 * carries that code whatever the activity holds later.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 带着优惠码去下单 */
final class GoBuyListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;
	private final String code;

	GoBuyListener(AirBusDiscountActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openAirBus(code);
	}
}
