/*
 * Binds private message items to the shared list rows. An item without createTime is a day header
 * and passes its sortTime as the header text.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.bcia.model.MessageModel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenlano.menu.ListRows;

import java.util.ArrayList;

/** Private messages under their day headers (items with only sortTime); newer than updateTime are marked. */
final class MessageAdapter extends ArrayAdapter<MessageModel.Item> {
	/**
	 * Cutoff passed unchanged to every row bind.
	 */
	private final long updateTime;

	MessageAdapter(Context context, Handler handler, long updateTime, ArrayList<MessageModel.Item> list) {
		super(context, 0, list);
		this.updateTime = updateTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageModel.Item item = getItem(position);
		// A message passes null as header text. A header item shows its sortTime and passes a null
		// createTime.
		return ListRows.bind(getContext(), convertView, item.createTime == null ? item.sortTime : null, item.content,
				item.createTime, updateTime);
	}
}
