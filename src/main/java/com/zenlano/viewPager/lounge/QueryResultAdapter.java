/*
 * Adapts the list of lounge JSON objects to list rows showing name, price and free rooms. The list
 * is the same one LoungeQueryCallback clears, refills and then notifies.
 */
package com.zenlano.viewPager.lounge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.R;

import java.util.List;

import org.json.JSONObject;

/** 查到的休息室：名称，这段时间一间的价钱和空房数 */
final class QueryResultAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Package-visible and never copied, so callers change the list directly and must call
	 * notifyDataSetChanged afterwards.
	 */
	final List<JSONObject> items;

	QueryResultAdapter(Context context, List<JSONObject> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and both texts are rewritten on each call so no old values
		// remain.
		if (convertView == null)
			convertView = View.inflate(context, R.layout.traffic_home_item, null);
		JSONObject room = items.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(room.optString("name"));
		((TextView) convertView.findViewById(R.id.text)).setText(room.optInt("money") + "元/间  空房"
				+ room.optInt("freeRooms") + "间");
		return convertView;
	}
}
