/*
 * Server reply handler for registration. It toasts the error or the reply's "message" text and
 * finishes the registration activity only on success.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** Registered: back to the log-in screen. */
final class RegisterCallback implements ServerRequest.ResponseListener {
	private final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		ToastUtil.show(activity, response.error != null ? response.error : ((JSONObject) response.data).optString("message"));
		// On error the form stays open as entered.
		if (response.error == null)
			activity.finish();
	}
}
