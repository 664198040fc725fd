/*
 * List item handler that looks up the tapped station and reports its line name and name to the
 * view's listener.
 */
package com.zenlano.airBus;

import android.view.View;
import android.widget.AdapterView;

import airport.api.Serverimpl.bcia.model.BusStations;

/** 点一个站点（不是分组头）：交给选站的接收者 */
final class StationItemClickListener implements AdapterView.OnItemClickListener {
	private final BusStationListView view;

	StationItemClickListener(BusStationListView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		BusStations.Station station = view.stations.get(position);
		// Rows of type 3 are skipped, as is every tap while no listener is set.
		if (station.type != 3 && view.listener != null)
			view.listener.onSelect(station.lineName, station.name);
	}
}
