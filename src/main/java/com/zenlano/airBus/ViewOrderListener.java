/*
 * Dialog button handler that asks the discount activity to show the order list through
 * openOrderList.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 查看大巴票订单 */
final class ViewOrderListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;

	ViewOrderListener(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openOrderList();
	}
}
