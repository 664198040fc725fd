/*
 * Renders each bottom tab from a JSON item holding its icon resource and label.
 */
package com.zenlano.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;

import java.util.ArrayList;

import org.json.JSONObject;

/** 底部标签：每项 {explain 文字, imageResId 图标}；第一项（首页）起初是选中的，文字为白色 */
final class BottomTabAdapter extends ArrayAdapter<JSONObject> {

	BottomTabAdapter(Context context, ArrayList<JSONObject> items) {
		// Resource 0 is never used because getView inflates its own layout.
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are rebound; every field is set again below.
		if (convertView == null)
			convertView = View.inflate(getContext(), R.layout.home_bottom_tab_item, null);
		JSONObject item = getItem(position);
		((ImageView) convertView.findViewById(R.id.imageView)).setImageResource(item.optInt("imageResId"));
		TextView text = (TextView) convertView.findViewById(R.id.textView);
		text.setText(item.optString("explain"));
		// The color depends only on position. The first tab is always drawn white on each rebind,
		// whichever tab is selected.
		text.setTextColor(Color.parseColor(position == 0 ? "#FFFFFF" : "#5E7696"));
		return convertView;
	}
}
