/*
 * Handles the province line detail response. The loading dialog is closed first whatever the
 * result, and an error is toasted and ends handling. A success stores the BusLineModel.Detail on
 * the screen before showDetail renders from it.
 */
package com.zenlano.viewPager.traffic.bus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BusLineModel;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

/** 省际线路详情到了：显示它，关掉加载框 */
final class ProvinceRequestListener implements ServerRequest.ResponseListener {
	private final TrafficAirportBusDetailProvinceActivity activity;

	ProvinceRequestListener(TrafficAirportBusDetailProvinceActivity activity) {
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
		TrafficAirportBusDetailProvinceActivity.showDetail(activity);
	}
}
