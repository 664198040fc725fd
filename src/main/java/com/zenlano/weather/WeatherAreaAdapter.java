/*
 * Uses WeatherItemAdapter's cell binding unchanged for the surrounding areas' weather items.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.bcia.model.WeatherInfo;

import android.content.Context;

import java.util.ArrayList;

/** 周边地区一行的格子 */
final class WeatherAreaAdapter extends WeatherItemAdapter {

	WeatherAreaAdapter(Context context, ArrayList<WeatherInfo.WeatherItem> items) {
		super(context, items);
	}
}
