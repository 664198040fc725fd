/*
 * Dialog button handler that ignores the dialog and the button index and calls openAirBus(null) on
 * the held discount activity.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 原价购票：不带优惠码去下单 */
final class BuyFullPriceListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;

	BuyFullPriceListener(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openAirBus(null);
	}
}
