/*
 * Renders the coming days' weather items with WeatherItemAdapter's cell binding unchanged.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.bcia.model.WeatherInfo;

import android.content.Context;

import java.util.ArrayList;

/** 未来几天一行的格子 */
final class WeatherComingAdapter extends WeatherItemAdapter {

	WeatherComingAdapter(Context context, ArrayList<WeatherInfo.WeatherItem> items) {
		super(context, items);
	}
}
