package com.zenlano.weather;

import com.zenlano.customWidget.elasticScrollView.ElasticScrollView;

/** Pull to refresh: loads again without the loading dialog. */
final class WeatherRefreshListener implements ElasticScrollView.OnRefreshListener {
	private final WeatherActivity activity;

	WeatherRefreshListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requesting = true;
		activity.loadWeather();
	}
}
