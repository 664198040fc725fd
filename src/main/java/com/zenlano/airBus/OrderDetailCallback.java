/*
 * Server response handler for an order detail request: it stores the returned BusOrderDetail on
 * the activity, then calls bindOrder.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BusOrderDetail;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

/** 订单详情到了：显示它 */
final class OrderDetailCallback implements ServerRequest.ResponseListener {
	private final BusOrderDetailActivity activity;

	OrderDetailCallback(BusOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// Dismissed before the error check so the loading dialog closes on failure as well as
		// success.
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		activity.order = (BusOrderDetail) response.data;
		activity.bindOrder();
	}
}
