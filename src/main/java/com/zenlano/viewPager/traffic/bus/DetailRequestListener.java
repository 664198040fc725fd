/*
 * Handles the bus line detail response. The loading dialog is dismissed in every case, and an
 * error is shown as a toast. Otherwise the BusLineModel.Detail is stored on the screen before
 * showDetail, which receives only the activity, renders it.
 */
package com.zenlano.viewPager.traffic.bus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BusLineModel;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

/** 线路详情到了：显示它，关掉加载框 */
final class DetailRequestListener implements ServerRequest.ResponseListener {
	private final TrafficAirportBusDetailActivity activity;

	DetailRequestListener(TrafficAirportBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		activity.detail = (BusLineModel.Detail) response.data;
		TrafficAirportBusDetailActivity.showDetail(activity);
	}
}
