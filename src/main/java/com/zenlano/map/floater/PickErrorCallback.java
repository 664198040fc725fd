/*
 * On error, sets the static RightFunView.searchServiceReady flag and shows nothing; on success,
 * toasts the "notice" string from the JSON data.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.notice.Toaster;

import org.json.JSONObject;

/** 找茬活动说明；没取到时下次开启再取 */
final class PickErrorCallback implements ServerRequest.ResponseListener {

	PickErrorCallback(RightFunView view) {
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			RightFunView.searchServiceReady = true;
			return;
		}
		new Toaster().show(((JSONObject) response.data).optString("notice"));
	}
}
