/*
 * Dialog button handler that cancels the order; it reads userId and orderId from the activity at
 * click time and passes them to the static cancelOrder.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

final class CancelConfirmListener implements DialogInterface.OnClickListener {
	private final BusOrderDetailActivity activity;

	CancelConfirmListener(BusOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BusOrderDetailActivity.cancelOrder(activity, activity.userId, activity.orderId);
	}
}
