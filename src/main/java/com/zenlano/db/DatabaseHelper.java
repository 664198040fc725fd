/*
 * Opens the app's single SQLite file, used by every helper subclass. On first creation it builds
 * three tables and fills airPort_ch from a pipe-separated raw resource. Version 1 with an empty
 * onUpgrade means the schema is only ever made by onCreate.
 */
package com.zenlano.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlano.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's local database: airports for the city picker (airPort_ch, filled from res/raw/airports
 * on creation), the airport bus stations (bus) and the flights the start screen downloads (flight).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String NAME = "zenlano.db";
	private static final int VERSION = 1;

	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, NAME, null, VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column, including isHot, is text.
		db.execSQL("create table airPort_ch (code text, portName text, searchStr text,"
				+ " firstLetter text, cityArea text, isHot text)");
		db.execSQL("create table bus (lineName text, stationName text, firstLetter text, isHot text)");
		// flightID is the primary key, so inserting an existing ID fails. SQLiteDatabase.insert
		// reports that by returning -1, not by throwing.
		db.execSQL("create table flight (flightID text primary key, data text)");
		// Seeding runs inside onCreate, so if it throws the database is not marked as created and
		// creation is retried on the next open.
		seedAirports(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** One airport a line: code|portName|searchStr|firstLetter|cityArea|isHot. */
	private void seedAirports(SQLiteDatabase db) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.airports), "UTF-8"));
			String[] columns = { "code", "portName", "searchStr", "firstLetter", "cityArea", "isHot" };
			for (String line; (line = in.readLine()) != null;) {
				// split drops trailing empty fields. A line whose isHot field is empty yields five
				// parts and is skipped by the length check.
				String[] parts = line.trim().split("\\|");
				if (parts.length != columns.length) {
					continue;
				}
				ContentValues values = new ContentValues();
				for (int i = 0; i < columns.length; i++) {
					values.put(columns[i], parts[i]);
				}
				db.insert("airPort_ch", null, values);
			}
		} catch (IOException e) {
			// Rethrown unchecked so onCreate fails rather than leaving an unseeded table.
			throw new IllegalStateException("airport list unreadable", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// read already done
				}
			}
		}
	}
}
