/*
 * Dialog button handler that opens booking with the code captured at construction; the builder
 * argument is accepted but not kept, so only the activity and the code are used.
 */
package com.zenlano.airBus;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** 已有激活的优惠码，用它去下单 */
final class HaveCodeYesListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;
	private final String code;

	HaveCodeYesListener(AirBusDiscountActivity activity, AlertDialog.Builder builder, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openAirBus(code);
	}
}
