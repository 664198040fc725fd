/*
 * Requests a verification code for a mobile number and reports 310 with the server's data, or 311
 * with a message object on failure.
 */
package com.zenlano.net.dining;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

/** 订座的验证码（addDiningOrderCheck）：310 已发出、311 没发出，obj 都是带 message 的 JSONObject */
public class IdentifyingCodeTask extends RequestTask {

	public IdentifyingCodeTask(Handler handler, Context context, String mobile) {
		this(handler, context, "addDiningOrderCheck", mobile);
	}

	/** 别的预订：name 为发验证码的请求 */
	protected IdentifyingCodeTask(Handler handler, Context context, String name, String mobile) {
		// Subclasses pass their own request name and keep the 310 and 311 codes.
		super(handler, context, name, "mobile", mobile);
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
