/*
 * Dialog button handler that asks the static refundOrder for a refund, using the price fixed at
 * construction and the activity's current userId and orderId.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

final class RefundConfirmListener implements DialogInterface.OnClickListener {
	private final BusOrderDetailActivity activity;
	private final String price;

	RefundConfirmListener(BusOrderDetailActivity activity, String price) {
		this.activity = activity;
		this.price = price;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BusOrderDetailActivity.refundOrder(activity, activity.userId, activity.orderId, price);
	}
}
