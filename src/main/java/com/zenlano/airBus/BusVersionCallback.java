/*
 * Processes the server's bus-station version reply. If the returned version equals the stored one,
 * nothing happens. Otherwise it builds Station objects from the stations array, hands them to the
 * activity to save, and then records the new version in preferences. An error reply changes
 * nothing.
 */
package com.zenlano.airBus;

import android.content.SharedPreferences;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BusStations;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 站点表有新版本时存下全部站点和版本号 */
final class BusVersionCallback implements ServerRequest.ResponseListener {
	private final AirBusDiscountActivity activity;
	private final String version;
	private final SharedPreferences preferences;

	BusVersionCallback(AirBusDiscountActivity activity, String version, SharedPreferences preferences) {
		this.activity = activity;
		this.version = version;
		this.preferences = preferences;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null)
			return;
		JSONObject data = (JSONObject) response.data;
		String latest = data.optString("version");
		if (latest.equals(version))
			return;
		ArrayList<BusStations.Station> stations = new ArrayList<BusStations.Station>();
		JSONArray list = data.optJSONArray("stations");
		// A missing stations array yields an empty list, which is still saved together with the
		// new version.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject s = list.optJSONObject(i);
			// Station is an inner class, so each one needs an enclosing BusStations instance. The
			// final argument gives every station type 0.
			stations.add(new BusStations().new Station(s.optString("lineName"), s.optString("stationName"),
					s.optString("firstLetter"), s.optString("isHot"), 0));
		}
		activity.saveBusData(stations);
		// Written after saveBusData, so if saving throws, the stored version stays unchanged.
		// commit() writes synchronously.
		preferences.edit().putString("busVersion", latest).commit();
	}
}
