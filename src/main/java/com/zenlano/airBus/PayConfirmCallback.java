/*
 * Dialog button handler that submits the order with values read from the activity at click time;
 * basePrice is sent as a decimal string, so 30 becomes "30".
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 确认支付：按选定的线路、站点和票价下单 */
final class PayConfirmCallback implements DialogInterface.OnClickListener {
	private final AirBusActivity activity;

	PayConfirmCallback(AirBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.submitOrder(activity.defaultLineName, activity.defaultStationName, activity.userId,
				activity.userPhone, String.valueOf(activity.basePrice), activity.activateCode);
	}
}
