/*
 * Server reply handler for a dining order's detail. It closes the loading dialog first, then
 * either toasts the error or passes the detail object to the activity's static filler.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.bean.OrderDetailData.OrderDetailInfo;

import com.zenlano.util.ToastUtil;

/** The order detail: shows it. */
final class DinnerOrderRequestListener implements ServerRequest.ResponseListener {
	private final OrderDetailDinngActivity activity;

	DinnerOrderRequestListener(OrderDetailDinngActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// The dialog is dismissed before branching, so it never stays up on failure.
		LoadingDialog.dismiss();
		if (response.error != null)
			ToastUtil.show(activity, response.error);
		else
			OrderDetailDinngActivity.fillData(activity, (OrderDetailInfo) response.data);
	}
}
