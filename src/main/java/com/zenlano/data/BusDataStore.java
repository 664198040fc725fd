/*
 * Writes the bus station list to the shared app database. One transaction clears the bus table and
 * inserts every station passed in.
 */
package com.zenlano.data;

import airport.api.Serverimpl.bcia.model.BusStations;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenlano.db.DatabaseHelper;

import java.util.ArrayList;

/** Writes the airport bus stations (table bus) that the station picker lists. */
public class BusDataStore {

	private final DatabaseHelper helper;

	public BusDataStore(Context context) {
		helper = new DatabaseHelper(context);
	}

	/** Replaces the stored stations with these BusStations.Station entries. */
	public void saveAll(ArrayList stations) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The delete and the inserts are committed together. Readers never see an empty or
		// half-filled table from a completed call.
		db.beginTransaction();
		try {
			db.delete("bus", null, null);
			for (Object o : stations) {
				BusStations.Station station = (BusStations.Station) o;
				ContentValues values = new ContentValues();
				values.put("lineName", station.lineName);
				values.put("stationName", station.name);
				values.put("firstLetter", station.firstLetter);
				values.put("isHot", station.isHot);
				db.insert("bus", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void close() {
		helper.close();
	}
}
