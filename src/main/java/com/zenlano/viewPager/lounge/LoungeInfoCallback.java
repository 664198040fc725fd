/*
 * Fills the order screen's lounge name, hourly price, address and phone from a lounge-info
 * response, or shows the error as a toast.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 休息室信息：名称、每间每小时价、地址、电话 */
final class LoungeInfoCallback implements ServerRequest.ResponseListener {
	private final LoungeSubmitOrderActivity activity;

	LoungeInfoCallback(LoungeSubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			// On error, all four fields keep whatever they showed before.
			return;
		}
		// Assumes data is a JSONObject. Missing keys show empty text, or 0 for the price, giving
		// "0元/间/小时".
		JSONObject room = (JSONObject) response.data;
		activity.loungeNameText.setText(room.optString("name"));
		activity.priceText.setText(room.optInt("price") + "元/间/小时");
		activity.addressText.setText(room.optString("address"));
		activity.phoneText.setText(room.optString("phone"));
	}
}
