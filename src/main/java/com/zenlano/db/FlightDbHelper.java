/*
 * Stores and looks up downloaded flights in the flight table, keyed by flightID with the whole
 * JSON object in data. countFlight tells whether a row exists. insertFlight adds a new row and
 * updateFlight rewrites an existing one.
 */
package com.zenlano.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.json.JSONObject;

/** The downloaded flights, one row per flightID holding the flight's JSON. */
public class FlightDbHelper extends DatabaseHelper {

	public FlightDbHelper(Context context) {
		super(context);
	}

	/**
	 * The primary key means the count is 0 or 1.
	 */
	public int countFlight(String flightID) {
		Cursor cursor = getReadableDatabase().rawQuery(
				"select count(*) from flight where flightID = ?", new String[] { flightID });
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	public void insertFlight(JSONObject flight) {
		ContentValues values = new ContentValues();
		// A flight without flightID is stored under the empty string; a second such flight
		// collides with it.
		values.put("flightID", flight.optString("flightID", ""));
		values.put("data", flight.toString());
		getWritableDatabase().insert("flight", null, values);
	}

	/**
	 * When no row has this flightID, nothing is written and no error is raised.
	 */
	public void updateFlight(JSONObject flight) {
		ContentValues values = new ContentValues();
		values.put("data", flight.toString());
		getWritableDatabase().update("flight", values, "flightID = ?",
				new String[] { flight.optString("flightID", "") });
	}
}
