/*
 * Shows an order's status on the submit button and disables the button once the status query
 * succeeds.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import org.json.JSONObject;

/** 订单状态：提交按钮换成订单号和状态，不能再提交 */
final class OrderStatusCallback implements ServerRequest.ResponseListener {
	private final LoungeSubmitOrderActivity activity;

	OrderStatusCallback(LoungeSubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// On error, the button keeps its text and stays enabled.
		if (response.error != null)
			return;
		JSONObject order = (JSONObject) response.data;
		// An orderID of "123" becomes "订单123 " followed by the state name.
		activity.commitButton.setText("订单" + order.optString("orderID") + " " + order.optString("stateName"));
		activity.commitButton.setEnabled(false);
	}
}
