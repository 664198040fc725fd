/*
 * Server response handler for giving up a discount: an error becomes a toast and leaves the code
 * in place, while success clears the activity's rushBuyCode.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

/** 放弃了优惠码：忘掉它 */
final class GiveUpCallback implements ServerRequest.ResponseListener {
	private final AirBusDiscountActivity activity;

	GiveUpCallback(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		activity.rushBuyCode = null;
		ToastUtil.show(activity, "已放弃优惠资格");
	}
}
