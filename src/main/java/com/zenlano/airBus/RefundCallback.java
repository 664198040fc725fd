/*
 * Server response handler for a refund request: an error becomes a toast and ends there; success
 * shows the submitted notice, then reloads the order by its id.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

/** 退票提交了：告诉用户，重新取这张订单 */
final class RefundCallback implements ServerRequest.ResponseListener {
	private final BusOrderDetailActivity activity;
	private final String orderId;

	RefundCallback(BusOrderDetailActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		activity.showRefundSubmitted();
		activity.loadOrder(orderId);
	}
}
