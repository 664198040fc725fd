/*
 * Server response handler for order submission: it reads orderID from the JSON reply, registers
 * the app through WXAPIFactory, then opens the order detail screen.
 */
package com.zenlano.airBus;

import android.content.Intent;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 下单成功：去支付（微信替身：没装微信，订单未支付），打开订单详情 */
final class SubmitOrderCallback implements ServerRequest.ResponseListener {
	private final AirBusActivity activity;

	SubmitOrderCallback(AirBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		String orderId = ((JSONObject) response.data).optString("orderID");
		// When registerApp returns false a payment-unavailable toast is shown, but the detail
		// screen still opens.
		if (!WXAPIFactory.createWXAPI(activity, MyApplication.wxAppId).registerApp(MyApplication.wxAppId))
			ToastUtil.show(activity, activity.getString(R.string.service_pay_unavailable));
		// A missing orderID comes back from optString as an empty string and is still passed as
		// the extra.
		activity.startActivity(new Intent(activity, BusOrderDetailActivity.class).putExtra("orderID", orderId));
	}
}
