/*
 * Dialog button handler that gives up the code it was built with by passing it to the activity's
 * giveUp.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 放弃抢到的码 */
final class ActivateCancelListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;
	private final String code;

	ActivateCancelListener(AirBusDiscountActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.giveUp(code);
	}
}
