/*
 * Lists a flight's messages, where each MsgListBean is either a date header or a message row, both
 * drawn from one recycled layout. Every call sets the visibility of both parts. Message rows
 * compare their parsed time with updateTime to decide the new marker.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.bcia.model.MsgListBean;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/** 航班消息列表：只有 groupDate 的是日期标题行；晚于上次查看时间（updateTime）的消息标“新” */
final class FlightMessageAdapter extends ArrayAdapter<MsgListBean> {
	/**
	 * This is in milliseconds since the epoch and is compared with Date.getTime of each message.
	 */
	private final long updateTime;

	FlightMessageAdapter(Context context, Handler handler, long updateTime, ArrayList<MsgListBean> list) {
		super(context, 0, list);
		this.updateTime = updateTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: View.inflate(getContext(), R.layout.flight_detail_message_item, null);
		MsgListBean item = getItem(position);
		// Any non-null groupDate makes the row a header.
		boolean header = item.groupDate != null;
		TextView dateText = (TextView) row.findViewById(R.id.tv_groupDate);
		dateText.setVisibility(header ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.ll_message).setVisibility(header ? View.GONE : View.VISIBLE);
		if (header) {
			dateText.setText(item.groupDate);
		} else {
			((TextView) row.findViewById(R.id.tv_time)).setText(DateUtil.reformat(item.time, "yyyy-MM-dd HH:mm", "HH:mm"));
			((TextView) row.findViewById(R.id.tv_content)).setText(item.content);
			// The time is parsed again for the comparison. A message above updateTime shows the
			// marker; an equal time or unparsable text leaves it hidden.
			Date time = DateUtil.parse(item.time, "yyyy-MM-dd HH:mm");
			row.findViewById(R.id.tv_new).setVisibility(
					time != null && time.getTime() > updateTime ? View.VISIBLE : View.GONE);
		}
		return row;
	}
}
