package com.zenlano.db;

import android.content.Context;

/** The database as the city picker opens it; its table is airPort_ch. */
public class AirportDbHelper extends DatabaseHelper {

	public AirportDbHelper(Context context) {
		super(context);
	}
}
