/*
 * Adapts a caller-owned list of FlightInfo into flight rows for the combined search. Each row
 * shows number, airline, airports and planned departure hour. It also has a follow button whose
 * label and message depend on whether the flight id is in MyApplication.pathList. The button posts
 * what 0 to the handler. FlightCallback later adds the id to pathList and refreshes this adapter
 * so the label flips.
 */
package com.zenlano.search;

import airport.api.Serverimpl.bcia.model.flight.FlightInfo;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 综合搜索的航班行。行是 JSONObject {flightID, isDetail}；关注按钮发 what 0，obj 为
 * {ationType: 0 关注 / 1 取消关注, flightID}。
 */
final class FlightAdapter extends BaseAdapter {
	final Handler handler;
	private final Context context;
	/**
	 * Shared with the caller, not copied; add and clear change it in place.
	 */
	private final ArrayList<FlightInfo> list;

	FlightAdapter(Context context, Handler handler, ArrayList<FlightInfo> list) {
		this.context = context;
		this.handler = handler;
		this.list = list;
	}

	/**
	 * Does not notify observers, so callers call notifyDataSetChanged after a batch of adds.
	 */
	void add(FlightInfo item) {
		list.add(item);
	}

	void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns a new JSON description with ationType 0, not the FlightInfo itself.
		return json(list.get(position), 0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static JSONObject json(FlightInfo f, int ationType) {
		try {
			return new JSONObject().put("flightID", f.flightId).put("isDetail", f.isDetail).put("ationType", ationType);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when one is given; each shown field is set again below, so old text
		// does not stay on a reused row.
		View row = convertView != null ? convertView : View.inflate(context, R.layout.search_flight_item, null);
		final FlightInfo f = list.get(position);
		((TextView) row.findViewById(R.id.tv_flightNumber)).setText(f.flightNumber);
		((TextView) row.findViewById(R.id.tv_airlineName)).setText(f.airlineName);
		((TextView) row.findViewById(R.id.tv_startDrome)).setText(f.startDrome);
		((TextView) row.findViewById(R.id.tv_arriveDrome)).setText(f.arriveDrome);
		((TextView) row.findViewById(R.id.tv_startTime)).setText(DateUtil.reformat(f.planStartTime, "yyyy-MM-dd HH:mm", "HH:mm"));
		// Captured at bind time, so the click sends the state as shown: a followed flight sends
		// ationType 1 (unfollow), any other sends 0.
		final boolean followed = MyApplication.pathList.contains(f.flightId);
		TextView attention = (TextView) row.findViewById(R.id.tv_attention);
		attention.setText(followed ? R.string.search_flight_unfollow : R.string.search_flight_follow);
		attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(0, json(f, followed ? 1 : 0)).sendToTarget();
			}
		});
		return row;
	}
}
