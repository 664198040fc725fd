/*
 * Server response handler for the rush-buy query: it reads status and activateCode from the JSON
 * reply and hands both to showRushBuyResult.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 抢优惠的结果：0 抢到（带码），1 已抢完 */
final class RushBuyQueryCallback implements ServerRequest.ResponseListener {
	private final AirBusDiscountActivity activity;

	RushBuyQueryCallback(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		JSONObject data = (JSONObject) response.data;
		// A missing status defaults to 1, so an incomplete reply counts as sold out; a missing
		// activateCode gives an empty string, not null.
		activity.showRushBuyResult(data.optInt("status", 1), data.optString("activateCode"));
	}
}
