/*
 * Server reply handler for the registration code request. It toasts the error or the reply's
 * "message" text and changes nothing else, so the form stays open either way.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** The code request: tells whether the code was sent. */
final class RegisterCheckCallback implements ServerRequest.ResponseListener {
	private final RegisterActivity activity;

	RegisterCheckCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		ToastUtil.show(activity, response.error != null ? response.error : ((JSONObject) response.data).optString("message"));
	}
}
