/*
 * Waits for a flight detail reply, then closes the loading dialog. It either shows the error as a
 * toast or opens FlightDetailActivity with the flight id kept from construction.
 */
package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import android.content.Intent;

import com.zenlano.util.ToastUtil;
import com.zenlano.viewPager.FlightDetailActivity;

/** 已关注航班：取到详情后打开详情页 */
final class FlightDetailCallback implements ServerRequest.ResponseListener {
	private final SearchResultListForFlightActivity activity;
	private final String flightId;

	FlightDetailCallback(SearchResultListForFlightActivity activity, String flightId) {
		this.activity = activity;
		this.flightId = flightId;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		Intent intent = new Intent(activity, FlightDetailActivity.class);
		// Only the id stored at construction is passed on, under the extra key "flightId".
		intent.putExtra("flightId", flightId);
		activity.startActivity(intent);
	}
}
