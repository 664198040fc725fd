package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

/** 商品预订的验证码（addGoodsOrderCheck）：310 已发出、311 没发出，obj 都是带 message 的 JSONObject */
public class IdentifyingCodeTask2 extends RequestTask {

	public IdentifyingCodeTask2(Handler handler, Context context, String mobile) {
		super(handler, context, "addGoodsOrderCheck", "mobile", mobile);
	}

	@Override
	protected int failCode() {
		return 311;
	}

	@Override
	protected void onData(Object data) {
		post(310, data);
	}
}
