/*
 * Server response handler for an order cancellation: an error shows the server's message as a
 * toast and stops there, while success confirms the cancel.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

/** 订单取消了：告诉用户，重新取这张订单 */
final class CancelCallback implements ServerRequest.ResponseListener {
	private final BusOrderDetailActivity activity;
	private final String orderId;

	CancelCallback(BusOrderDetailActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		ToastUtil.show(activity, "订单已取消");
		// Reloading by the saved orderId refreshes the detail screen with the order's new state.
		activity.loadOrder(orderId);
	}
}
