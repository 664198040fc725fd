/*
 * Draws each MessageGroup through ListRows.bind, which picks a header or entry row from dateLabel
 * and colours entries newer than updateTime.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.bcia.model.MessageListModel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** Message rows under their day headers (rows with dateLabel); rows newer than updateTime are marked. */
final class MessageListAdapter extends ArrayAdapter<MessageListModel.MessageGroup> {
	private final long updateTime;

	MessageListAdapter(Context context, Handler handler, long updateTime, ArrayList<MessageListModel.MessageGroup> list) {
		// Resource 0 is never inflated, because getView builds every row through ListRows.bind.
		super(context, 0, list);
		this.updateTime = updateTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageListModel.MessageGroup item = getItem(position);
		// datetime is passed as the info text, and ListRows parses it as yyyy-MM-dd HH:mm to
		// compare with updateTime.
		return ListRows.bind(getContext(), convertView, item.dateLabel, item.content, item.datetime, updateTime);
	}
}
