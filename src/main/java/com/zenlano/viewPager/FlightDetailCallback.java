/*
 * Handles the flight detail answer for FlightDetailActivity, both on first load and on
 * pull-to-refresh.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

/** 航班详情的回答：显示详情，结束加载框和下拉刷新 */
final class FlightDetailCallback implements ServerRequest.ResponseListener {
	private final FlightDetailActivity activity;

	FlightDetailCallback(FlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// The loading dialog and pull-to-refresh both end before the error check, so either path
		// leaves the screen idle.
		LoadingDialog.dismiss();
		activity.scrollView.stopRefresh();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		// On success the detail and the loaded flag are set before showFlightDetail reads them. On
		// error the previous detail stays shown.
		activity.flightInfo = (FlightInfo) response.data;
		activity.loaded = true;
		FlightDetailActivity.showFlightDetail(activity);
	}
}
