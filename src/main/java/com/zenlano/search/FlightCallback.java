/*
 * Handles the server reply to a follow request. On success it records the flight id in
 * MyApplication.pathList and refreshes flightAdapter. In both cases it posts 105 with the server
 * message or the error text.
 */
package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import com.zenlano.MyApplication;

import org.json.JSONObject;

/** 带身份关注的回答：记下关注的航班，105 显示服务器的话 */
final class FlightCallback implements ServerRequest.ResponseListener {
	private final SearchSortActivity activity;
	private final JSONObject item;

	FlightCallback(SearchSortActivity activity, JSONObject item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		String text = response.error;
		if (text == null) {
			String id = item.optString("flightID", "");
			// Checked first so that a repeated follow does not add the same id twice.
			if (!MyApplication.pathList.contains(id))
				MyApplication.pathList.add(id);
			activity.flightAdapter.notifyDataSetChanged();
			text = ((JSONObject) response.data).optString("message");
		}
		activity.flightAdapter.handler.obtainMessage(105, text).sendToTarget();
	}
}
