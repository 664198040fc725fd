/*
 * Server reply handler for cancelling or deleting an order on the general order detail screen. It
 * toasts the error or the reply's "message" text and finishes the activity only on success.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** The order is cancelled ("4") or deleted ("5"): tells so and closes the detail. */
final class OrderActionListener implements ServerRequest.ResponseListener {
	private final OrderDetailActivity activity;

	OrderActionListener(OrderDetailActivity activity, String actionType) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		ToastUtil.show(activity, response.error != null ? response.error : ((JSONObject) response.data).optString("message"));
		if (response.error == null)
			activity.finish();
	}
}
