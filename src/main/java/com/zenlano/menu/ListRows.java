package com.zenlano.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DateUtil;

import java.util.Date;

/** The row (layout menu_list_item) of the message, like and order lists: a day header or an entry. */
public final class ListRows {

	private ListRows() {
	}

	/** header not null: a header row; an entry whose time ("yyyy-MM-dd HH:mm") is after updateTime is shown as new. */
	public static View bind(Context context, View row, String header, String title, String info, long updateTime) {
		if (row == null)
			row = View.inflate(context, R.layout.menu_list_item, null);
		TextView headerView = (TextView) row.findViewById(R.id.list_item_header);
		TextView titleView = (TextView) row.findViewById(R.id.list_item_title);
		TextView infoView = (TextView) row.findViewById(R.id.list_item_info);
		headerView.setVisibility(header != null ? View.VISIBLE : View.GONE);
		titleView.setVisibility(header != null ? View.GONE : View.VISIBLE);
		infoView.setVisibility(header != null ? View.GONE : View.VISIBLE);
		headerView.setText(header);
		titleView.setText(title);
		infoView.setText(info);
		Date time = info == null ? null : DateUtil.parse(info, "yyyy-MM-dd HH:mm");
		titleView.setTextColor(time != null && time.getTime() > updateTime ? Color.rgb(0x15, 0x65, 0xC0) : Color.rgb(0x21, 0x21, 0x21));
		return row;
	}
}
