/*
 * Renders life index items with WeatherItemAdapter's cell binding unchanged.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.bcia.model.WeatherInfo;

import android.content.Context;

import java.util.ArrayList;

/** 生活指数一行的格子 */
final class WeatherLifeAdapter extends WeatherItemAdapter {

	WeatherLifeAdapter(Context context, ArrayList<WeatherInfo.WeatherItem> items) {
		super(context, items);
	}
}
