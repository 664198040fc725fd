/*
 * Handles an unfollow reply: closes the loading dialog first, then posts to flightAdapter's
 * handler. Unlike FlightCallback, it leaves MyApplication.pathList untouched here.
 */
package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

/** 取消关注的回答：成功发 106，否则 105 带出错文字 */
final class FlightIdCallback implements ServerRequest.ResponseListener {
	private final SearchSortActivity activity;

	FlightIdCallback(SearchSortActivity activity, String flightId) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null)
			activity.flightAdapter.handler.obtainMessage(105, response.error).sendToTarget();
		else
			activity.flightAdapter.handler.sendEmptyMessage(106);
	}
}
