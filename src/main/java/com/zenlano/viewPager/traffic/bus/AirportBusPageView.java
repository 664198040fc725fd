/*
 * One pager page listing the airport bus lines of one type. The list view and its adapter are
 * created lazily by initView, which getListView and loadData both call first. loadData requests
 * busList_v1 for the type and refills the adapter from the JSON array in the answer. Clicking a
 * row opens that line's detail screen with its name and id.
 */
package com.zenlano.viewPager.traffic.bus;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.R;
import com.zenlano.viewPager.BasePagerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一类机场巴士线路（0 市区、1 省际、2 机场间）的列表；点一条线路看它的详情（省际线看时刻）。
 */
public class AirportBusPageView extends BasePagerView implements AdapterView.OnItemClickListener {

	private final Context context;
	private ListView listView;
	ArrayAdapter<JSONObject> adapter;
	/**
	 * This is the type last requested. -1 means none yet, so the first loadData always sends a
	 * request.
	 */
	private int type = -1;

	public AirportBusPageView(Context context) {
		this.context = context;
	}

	@Override
	public ListView getListView() {
		initView();
		return listView;
	}

	@Override
	public void initView() {
		// This guard lets initView be called repeatedly while keeping the same list and adapter.
		if (listView != null)
			return;
		listView = new ListView(context);
		adapter = new BusLineAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void loadData(int type) {
		initView();
		// The request is skipped when the same type is already loaded. An empty adapter, such as
		// one left by an error answer, asks again.
		if (this.type == type && adapter.getCount() > 0)
			return;
		this.type = type;
		ServerRequest request = new ServerRequest("busList_v1", new String[] { "type" },
				new String[] { String.valueOf(type) });
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				if (response.error != null)
					return;
				// Clearing before adding replaces the old lines instead of appending to them.
				adapter.clear();
				JSONArray lines = (JSONArray) response.data;
				for (int i = 0; i < lines.length(); i++)
					adapter.add(lines.optJSONObject(i));
			}
		};
		request.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject line = adapter.getItem(position);
		// Type 1 lines open the province detail screen. Every other type opens the regular detail
		// screen.
		Intent intent = new Intent(context, type == 1 ? TrafficAirportBusDetailProvinceActivity.class
				: TrafficAirportBusDetailActivity.class);
		intent.putExtra("name", line.optString("name"));
		intent.putExtra("id", line.optString("id"));
		context.startActivity(intent);
	}

	/** 线路一行：名称，起点到终点和票价 */
	static class BusLineAdapter extends ArrayAdapter<JSONObject> {
		BusLineAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = View.inflate(getContext(), R.layout.traffic_home_item, null);
			JSONObject line = getItem(position);
			((TextView) convertView.findViewById(R.id.name)).setText(line.optString("name"));
			((TextView) convertView.findViewById(R.id.text)).setText(line.optString("upStartPlace") + " → "
					+ line.optString("upArrivePlace") + "  " + line.optString("price") + "元");
			return convertView;
		}
	}
}
