/*
 * Shows followed flights where each FlightInfo is either a date header or a flight row, both drawn
 * from one layout by switching which part is visible. Rows are recycled, so every call sets the
 * visibility of both parts and the content of the part it shows. The status colour is restored
 * when a flight has none.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;

/** 关注的航班：有 dateTitle 的是日期标题行，其余是航班行 */
final class AttentionAdapter extends ArrayAdapter<FlightInfo> {

	AttentionAdapter(Context context, ArrayList<FlightInfo> list) {
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One layout serves both kinds of row, so any recycled view can be rebound to either kind.
		View row = convertView != null ? convertView
				: View.inflate(getContext(), R.layout.view_pager_item_attention_item, null);
		FlightInfo f = getItem(position);
		// Any non-null dateTitle, even an empty one, makes the row a header.
		boolean header = f.dateTitle != null;
		TextView title = (TextView) row.findViewById(R.id.tv_dateTitle);
		title.setVisibility(header ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.ll_flight).setVisibility(header ? View.GONE : View.VISIBLE);
		if (header) {
			title.setText(f.dateTitle);
			return row;
		}
		((TextView) row.findViewById(R.id.tv_flightNumber)).setText(f.flightNumber);
		((TextView) row.findViewById(R.id.tv_airlineName)).setText(f.airlineName);
		((TextView) row.findViewById(R.id.tv_startDrome)).setText(f.startDrome);
		((TextView) row.findViewById(R.id.tv_arriveDrome)).setText(f.arriveDrome);
		((TextView) row.findViewById(R.id.tv_startTime)).setText(DateUtil.reformat(f.planStartTime, "yyyy-MM-dd HH:mm", "HH:mm"));
		((TextView) row.findViewById(R.id.tv_arriveTime)).setText(DateUtil.reformat(f.planArriveTime, "yyyy-MM-dd HH:mm", "HH:mm"));
		TextView status = (TextView) row.findViewById(R.id.tv_status);
		// The first time a view is bound, its original text colours are saved in a tag keyed by
		// the view's id. Later flights without statusColor go back to those colours instead of
		// keeping a colour set for an earlier flight.
		if (status.getTag(R.id.tv_status) == null)
			status.setTag(R.id.tv_status, status.getTextColors());
		status.setText(f.status);
		// statusColor is parsed as a colour string such as "#FF0000". A null or empty value falls
		// back to the saved colours.
		if (f.statusColor != null && f.statusColor.length() > 0)
			status.setTextColor(Color.parseColor(f.statusColor));
		else
			status.setTextColor((ColorStateList) status.getTag(R.id.tv_status));
		return row;
	}
}
