/*
 * Server reply handler for cancelling a luggage order. It closes the loading dialog and toasts the
 * error or the reply's "message". On success it requests the order detail again so the screen
 * shows the new state.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** The luggage order is cancelled: tells so and loads the detail again. */
final class LuggageOrderCancelListener implements ServerRequest.ResponseListener {
	private final LuggageOrderDetailActivity activity;

	LuggageOrderCancelListener(LuggageOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		ToastUtil.show(activity, response.error != null ? response.error : ((JSONObject) response.data).optString("message"));
		if (response.error == null) {
			ServerRequest request = ServerApi.getLuggageOrderDetail(activity.orderDetail.orderId);
			// The reload reuses the detail listener, which replaces activity.orderDetail and
			// refills the views.
			request.listener = new LuggageOrderDetailRequestListener(activity, request);
			request.send();
		}
	}
}
