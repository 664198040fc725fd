/*
 * Opens WeatherActivity for the flight's arrival city when clicked.
 */
package com.zenlano.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.weather.WeatherActivity;

/** 到达地天气 */
final class ArriveWeatherClickListener implements View.OnClickListener {
	private final FlightDetailActivity activity;

	ArriveWeatherClickListener(FlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WeatherActivity.class);
		// flightInfo is read at click time, so the most recently loaded detail is used. The extra
		// names cityCode and cityName must match what WeatherActivity reads.
		intent.putExtra("cityCode", activity.flightInfo.arriveCityCode);
		intent.putExtra("cityName", activity.flightInfo.arriveCityName);
		activity.startActivity(intent);
	}
}
