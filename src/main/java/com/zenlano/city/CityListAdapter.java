/*
 * Adapter over CityItem rows with two view types, so header rows and city rows each recycle their
 * own layout. Headers cannot be clicked, and a city row's divider hides when the item is marked as
 * a group end.
 */
package com.zenlano.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

/** Rows of the city list: headers (type 3) on grey, cities on white. */
final class CityListAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<CityItem> items;

	CityListAdapter(Context context, ArrayList<CityItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public CityItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 3 maps to view type 1 and every other type to 0, keeping both below
		// getViewTypeCount's 2.
		return items.get(position).getType() == 3 ? 1 : 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Disabled header rows ignore taps and show no selection.
		return items.get(position).getType() != 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItem item = items.get(position);
		boolean header = item.getType() == 3;
		// A recycled convertView already has the right layout, because getItemViewType keeps
		// headers and cities apart.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					header ? R.layout.city_list_header : R.layout.city_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_city_name)).setText(item.getName());
		View divider = convertView.findViewById(R.id.city_divider);
		// The null check covers a layout that has no city_divider view.
		if (divider != null) {
			divider.setVisibility(item.isGroupEnd() ? View.GONE : View.VISIBLE);
		}
		return convertView;
	}
}
