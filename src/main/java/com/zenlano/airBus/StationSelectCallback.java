/*
 * Server response handler for a station's fare: it records the selection and fills the price,
 * discount message and total labels from the JSON reply.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 选定站点的票价、优惠和合计 */
final class StationSelectCallback implements ServerRequest.ResponseListener {
	private final AirBusActivity activity;

	StationSelectCallback(AirBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		JSONObject data = (JSONObject) response.data;
		// The selected station comes from defaultStationName at response time, not from the reply.
		activity.selectedStation = activity.defaultStationName;
		// A missing price gives 0; this int is what PayConfirmCallback later submits.
		activity.basePrice = data.optInt("price");
		activity.priceText.setText("车票价格：" + activity.basePrice + "元");
		activity.pricePrivilegeMsgText.setText(data.optString("privilegeMsg"));
		activity.totalPriceText.setText("总计：" + data.optInt("total") + "元");
	}
}
