/*
 * Handles the server's reply to activating a code. On error it only shows the message. Otherwise
 * it clears the pending code, records the code as the user's active one when status is 0, and then
 * shows the result.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 激活的结果（0 成功，1 无效，2/3 用过或放弃过，4 已有激活的码） */
final class ActivateCallback implements ServerRequest.ResponseListener {
	private final AirBusDiscountActivity activity;
	private final String code;

	ActivateCallback(AirBusDiscountActivity activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		activity.pendingActivateCode = null;
		JSONObject data = (JSONObject) response.data;
		// A missing status counts as 1, and the shown code falls back to the requested one when
		// the reply has none.
		int status = data.optInt("status", 1);
		if (status == 0) {
			activity.rushBuyStatus = 1;
			activity.rushBuyCode = code;
		}
		activity.showActivateResult(status, data.optString("activateCode", code));
	}
}
