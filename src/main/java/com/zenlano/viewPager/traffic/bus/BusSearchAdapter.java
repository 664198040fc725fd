/*
 * Shows route search results in the bus line row layout. The adapter is filled once from the given
 * list at construction.
 */
package com.zenlano.viewPager.traffic.bus;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

/** 寻路结果：一行一条线路 */
final class BusSearchAdapter extends AirportBusPageView.BusLineAdapter {
	BusSearchAdapter(Context context, ArrayList<JSONObject> lines) {
		super(context);
		addAll(lines);
	}
}
