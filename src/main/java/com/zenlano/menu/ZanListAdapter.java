/*
 * Supplies list rows for like records by passing each record's time, with a fixed caption and no
 * header text, to the shared row binder.
 */
package com.zenlano.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.json.JSONObject;

import java.util.ArrayList;

/** The like rows {"time": t}. */
final class ZanListAdapter extends ArrayAdapter<JSONObject> {

	ZanListAdapter(Context context, ArrayList<JSONObject> list) {
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A record without a "time" key gets an empty string from optString instead of failing.
		return ListRows.bind(getContext(), convertView, null, "点赞", getItem(position).optString("time"), Long.MAX_VALUE);
	}
}
