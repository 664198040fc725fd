/*
 * Lists restaurants or stores with area header rows mixed in. A JSON object that has customPlace
 * becomes a header showing that area; any other object becomes a store row with name, category and
 * place. Two view types keep recycling apart, so a header view is not reused for a store row.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 餐厅、商店列表：只有 customPlace 的行是区域标题，其余是一家店（名称、类别、位置）。
 */
public class StoreListAdapter extends ArrayAdapter<JSONObject> {

	public StoreListAdapter(Context context, Handler handler, ListView listView, ArrayList<JSONObject> items) {
		super(context, 0, items);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// This test must match the header test in getView, because convertView is recycled only
		// among views of the same type. Type 0 is a header and type 1 is a store.
		return getItem(position).has("customPlace") ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject item = getItem(position);
		boolean header = item.has("customPlace");
		View view = convertView != null ? convertView : LayoutInflater.from(getContext())
				.inflate(header ? R.layout.store_list_header : R.layout.store_list_item, parent, false);
		if (header) {
			((TextView) view.findViewById(R.id.tv_area)).setText(item.optString("customPlace"));
		} else {
			((TextView) view.findViewById(R.id.tv_name)).setText(item.optString("name"));
			((TextView) view.findViewById(R.id.tv_category)).setText(item.optString("category"));
			((TextView) view.findViewById(R.id.tv_place)).setText(item.optString("place"));
		}
		return view;
	}
}
