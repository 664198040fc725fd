/*
 * Server reply handler for a luggage order's detail. On success it stores the detail and its
 * departure on the activity, then has the static filler draw them. On error it toasts and leaves
 * both fields untouched.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.LuggageOrderInfo;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

/** The luggage order detail: shows it. */
final class LuggageOrderDetailRequestListener implements ServerRequest.ResponseListener {
	private final LuggageOrderDetailActivity activity;

	LuggageOrderDetailRequestListener(LuggageOrderDetailActivity activity, ServerRequest request) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		// Stored before fillData, which receives only the activity.
		activity.orderDetail = (LuggageOrderInfo) response.data;
		activity.departure = activity.orderDetail.departure;
		LuggageOrderDetailActivity.fillData(activity);
	}
}
