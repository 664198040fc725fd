/*
 * On error, toasts the message and keeps the form visible. On success, hides the form and shows
 * the thanks with the JSON "count" field; optInt gives 0 when that field is absent.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.notice.Toaster;

import android.view.View;

import org.json.JSONObject;

/** 纠错提交的回答 */
final class PickErrorResponseListener implements ServerRequest.ResponseListener {
	private final PoiPickErrorView view;

	PickErrorResponseListener(PoiPickErrorView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			new Toaster().show(response.error);
			return;
		}
		view.setVisibility(View.GONE);
		new Toaster().show("感谢纠错，您已提交" + ((JSONObject) response.data).optInt("count") + "条");
	}
}
