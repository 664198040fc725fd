/*
 * Receives the password-change answer: closes the waiting dialog, toasts the server's error or
 * message, and on success stores the new password and closes the screen.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.content.Context;

import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** The password is changed: kept for the automatic log-in, and the screen closes. */
final class RevisePasswordCallback implements ServerRequest.ResponseListener {
	private final RevisePasswordActivity activity;

	RevisePasswordCallback(RevisePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		activity.dismissCustomDialog();
		// data is cast to a JSONObject only when error is null.
		ToastUtil.show(activity, response.error != null ? response.error : ((JSONObject) response.data).optString("message"));
		if (response.error == null) {
			// Saves the field's current text under userPassword in user_info; commit writes
			// synchronously before the screen finishes.
			activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
					.putString("userPassword", activity.newPasswordEdit.getText().toString()).commit();
			activity.finish();
		}
	}
}
