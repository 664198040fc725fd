/*
 * Opens an alert dialog with the tapped message's datetime as the title and its content as the
 * body.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.bcia.model.MessageListModel;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.R;

/** A message row: shows the whole message; header rows do nothing. */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	private final MenuMessageListActivity activity;

	MessageItemClickListener(MenuMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent so positions stay correct if the ListView wraps its
		// adapter, as it does for header views.
		Object item = parent.getItemAtPosition(position);
		// Day headers are MessageGroups with a dateLabel, and that field alone tells them apart
		// from messages.
		if (item instanceof MessageListModel.MessageGroup && ((MessageListModel.MessageGroup) item).dateLabel == null) {
			MessageListModel.MessageGroup message = (MessageListModel.MessageGroup) item;
			// A null button listener lets the Know button simply close the dialog.
			new AlertDialog.Builder(activity).setTitle(message.datetime).setMessage(message.content)
					.setPositiveButton(R.string.common_know, null).show();
		}
	}
}
