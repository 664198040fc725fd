/*
 * Renders flight query results from a FlightInfo list. Each row shows number, airline, airports,
 * planned departure and arrival hours, a status text colored by the server's color string, and a
 * follow button. Follow state is read from MyApplication.pathList each time a row is bound. The
 * click posts what 0 with the FlightInfo itself as obj, so the handler, not this adapter, sends
 * the follow or unfollow request.
 */
package com.zenlano.search;

import airport.api.Serverimpl.bcia.model.FlightListModel.FlightInfo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;

/** 航班查询结果的行；关注按钮发 what 0（obj 为航班，arg1 1 已关注、0 未关注） */
final class ResultAdapter extends BaseAdapter {
	/**
	 * Public and replaceable; after swapping it, callers call notifyDataSetChanged.
	 */
	public ArrayList<FlightInfo> list;
	private final Context context;
	private final Handler handler;

	ResultAdapter(Context context, Handler handler, ArrayList<FlightInfo> list) {
		this.context = context;
		this.handler = handler;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : View.inflate(context, R.layout.search_flight_item, null);
		final FlightInfo f = list.get(position);
		((TextView) row.findViewById(R.id.tv_flightNumber)).setText(f.flightNumber);
		((TextView) row.findViewById(R.id.tv_airlineName)).setText(f.airlineName);
		((TextView) row.findViewById(R.id.tv_startDrome)).setText(f.startDrome);
		((TextView) row.findViewById(R.id.tv_arriveDrome)).setText(f.arriveDrome);
		((TextView) row.findViewById(R.id.tv_startTime)).setText(DateUtil.reformat(f.planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
		((TextView) row.findViewById(R.id.tv_arriveTime)).setText(DateUtil.reformat(f.planArriveTime, "yyyy-MM-dd HH:mm", "HH:mm"));
		TextView status = (TextView) row.findViewById(R.id.tv_status);
		status.setText(f.status);
		// Saves the layout's original colors on the first bind. A reused row with no server color
		// then returns to them rather than keeping another flight's color.
		if (status.getTag() == null)
			status.setTag(status.getTextColors());
		// statusColor must be a string Color.parseColor accepts, such as "#FF0000"; an empty or
		// null value falls back to the saved colors.
		if (f.statusColor != null && f.statusColor.length() > 0)
			status.setTextColor(Color.parseColor(f.statusColor));
		else
			status.setTextColor((ColorStateList) status.getTag());
		final boolean followed = MyApplication.pathList.contains(f.flightId);
		TextView attention = (TextView) row.findViewById(R.id.tv_attention);
		attention.setText(followed ? R.string.search_flight_followed : R.string.search_flight_follow);
		attention.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.obtainMessage(0, followed ? 1 : 0, 0, f).sendToTarget();
			}
		});
		return row;
	}
}
