/*
 * Stores the user's discount state from the server. Statuses 0 and 1 copy the status and code into
 * the activity. Any other status, including a missing one read as 2, clears the code. An error
 * reply changes nothing.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import org.json.JSONObject;

/** 用户的优惠状态：有激活的码（1）或用过码（0）时记下，点抢优惠时直接用它 */
final class ActiveStatusCallback implements ServerRequest.ResponseListener {
	private final AirBusDiscountActivity activity;

	ActiveStatusCallback(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null)
			return;
		JSONObject data = (JSONObject) response.data;
		int status = data.optInt("status", 2);
		if (status == 0 || status == 1) {
			activity.rushBuyStatus = status;
			activity.rushBuyCode = data.optString("activateCode");
		} else {
			activity.rushBuyCode = null;
		}
	}
}
