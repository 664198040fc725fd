/*
 * Handles a successful order submission. It stores the orderID in the static
 * LoungeSubmitOrderActivity.orderId and registers the WeChat API with MyApplication.wxAppId,
 * toasting that payment is unavailable if that fails. It then queries the order status, and
 * OrderStatusCallback writes the result onto the submit button. An error response only shows a
 * toast.
 */
package com.zenlano.viewPager.lounge;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.MessageApi;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 下单成功：记下订单号去支付（微信替身：没装微信，订单未支付），再查订单状态 */
final class SubmitOrderCallback implements ServerRequest.ResponseListener {
	private final LoungeSubmitOrderActivity activity;

	SubmitOrderCallback(LoungeSubmitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		// Static, so the id outlives this activity instance and the status query below reads it
		// from there.
		LoungeSubmitOrderActivity.orderId = ((JSONObject) response.data).optString("orderID");
		// A failed registration only shows a toast; the status query still runs.
		if (!WXAPIFactory.createWXAPI(activity, MyApplication.wxAppId).registerApp(MyApplication.wxAppId))
			ToastUtil.show(activity, activity.getString(R.string.service_pay_unavailable));
		ServerRequest status = MessageApi.queryOrder(LoungeSubmitOrderActivity.orderId);
		status.callback = new OrderStatusCallback(activity);
		status.start();
	}
}
