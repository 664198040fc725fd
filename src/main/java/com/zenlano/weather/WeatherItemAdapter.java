/*
 * Binds weather items to cells for the weather screen's rows. The area, coming and life adapters
 * all reuse this binding unchanged.
 */
package com.zenlano.weather;

import airport.api.Serverimpl.bcia.model.WeatherInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.KeyboardUtil;

import java.util.ArrayList;

/** One weather cell: name, icon (icon_weather_<code>, none without a code) and text. */
class WeatherItemAdapter extends ArrayAdapter<WeatherInfo.WeatherItem> {

	WeatherItemAdapter(Context context, ArrayList<WeatherInfo.WeatherItem> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.weather_item, parent, false);
		WeatherInfo.WeatherItem item = getItem(position);
		((TextView) view.findViewById(R.id.tv_weather_item_name)).setText(item.name);
		((TextView) view.findViewById(R.id.tv_weather_item_text)).setText(item.text);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_weather_item_icon);
		// The drawable is looked up by name from the icon code, e.g. a code of 3 looks up
		// icon_weather_3. A null code skips the lookup and uses 0.
		int iconId = item.iconCode == null ? 0 : KeyboardUtil.getDrawableId("icon_weather_" + item.iconCode);
		icon.setImageResource(iconId);
		// An id of 0 clears the image and hides the view, so a recycled cell shows no stale icon.
		icon.setVisibility(iconId == 0 ? View.GONE : View.VISIBLE);
		return view;
	}
}
