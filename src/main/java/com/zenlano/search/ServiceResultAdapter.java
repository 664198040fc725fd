/*
 * Binds service JSON objects to traffic_home_item rows, showing the name and text fields; a
 * missing key shows as empty text.
 */
package com.zenlano.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

import org.json.JSONObject;

/** 服务搜索结果：名称和说明 */
final class ServiceResultAdapter extends ArrayAdapter<JSONObject> {

	ServiceResultAdapter(Context context, ListView listView, ArrayList<JSONObject> services) {
		// Resource id 0 is passed because getView inflates rows itself and does not use the
		// adapter's default layout.
		super(context, 0, services);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is offered.
		if (convertView == null)
			convertView = View.inflate(getContext(), R.layout.traffic_home_item, null);
		JSONObject service = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(service.optString("name"));
		((TextView) convertView.findViewById(R.id.text)).setText(service.optString("text"));
		return convertView;
	}
}
