/*
 * Applies a weather response to the weather screen. The loading dialog is dismissed before either
 * branch. On success the area, coming and life lists are stored, each section is rendered and the
 * pull-to-refresh state is ended.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.WeatherInfo;
import airport.api.Ui.LoadingDialog;

import java.util.ArrayList;

/** Fills the screen from the answer; a failed answer goes to the screen's handler as 103. */
final class WeatherResponseListener implements ServerRequest.ResponseListener {
	private final WeatherActivity activity;

	WeatherResponseListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		// This path returns before requesting is cleared and before onRefreshComplete runs.
		if (response.error != null || !(response.data instanceof WeatherInfo)) {
			activity.resultHandler.sendEmptyMessage(103);
			return;
		}
		WeatherInfo info = (WeatherInfo) response.data;
		// A missing list is replaced by an empty one, so the fields are never null when
		// showAreaWeather and the other show methods run.
		activity.areaList = orEmpty(info.areaList);
		activity.comingList = orEmpty(info.comingList);
		activity.lifeList = orEmpty(info.lifeList);
		activity.showCurrentWeather(info);
		activity.showWind(info);
		activity.showSun(info);
		activity.showAreaWeather();
		activity.showComingWeather();
		activity.showLifeIndex();
		// requesting is cleared only after every section is shown, and then the elastic scroll
		// view's refresh header is closed.
		activity.requesting = false;
		activity.scrollView.onRefreshComplete();
	}

	private static ArrayList<WeatherInfo.WeatherItem> orEmpty(ArrayList<WeatherInfo.WeatherItem> list) {
		return list != null ? list : new ArrayList<WeatherInfo.WeatherItem>();
	}
}
