/*
 * Turns a list of stations into plain TextView rows built in code, styling group headers apart
 * from station rows.
 */
package com.zenlano.airBus;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import airport.api.Serverimpl.bcia.model.BusStations;

import java.util.ArrayList;

/** 站点列表：分组头（type 3）灰底，站点白底 */
final class BusStationAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<BusStations.Station> stations;

	BusStationAdapter(Context context, ArrayList<BusStations.Station> stations) {
		this.context = context;
		this.stations = stations;
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any recycled TextView is reused, so every style property is set again below for each
		// row. A property left out would carry over from the previous row.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		BusStations.Station station = stations.get(position);
		boolean header = station.type == 3;
		// Station rows append the line name in parentheses after two spaces, while header rows
		// show the name alone.
		row.setText(header ? station.name : station.name + "  (" + station.lineName + ")");
		// Padding is in raw pixels: 6 px above and below for headers, 18 px for stations.
		row.setPadding(24, header ? 6 : 18, 24, header ? 6 : 18);
		row.setBackgroundColor(header ? Color.parseColor("#E0E0E0") : Color.WHITE);
		row.setTextColor(Color.parseColor("#333333"));
		return row;
	}
}
