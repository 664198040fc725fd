/*
 * Opens FlightDetailMessageListActivity with the flight's messages when the notice is clicked.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.bcia.model.MsgListBean;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/** 动态通知：打开航班的消息列表 */
final class DynamicMessageClickListener implements View.OnClickListener {
	private final FlightDetailActivity activity;
	private final ArrayList<MsgListBean> messages;

	DynamicMessageClickListener(FlightDetailActivity activity, ArrayList<MsgListBean> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FlightDetailMessageListActivity.class);
		// The list given at construction is passed as a parcelable extra under the key
		// jsonArrayStr. MsgListBean must be Parcelable, and the receiving screen must read that
		// key.
		intent.putParcelableArrayListExtra("jsonArrayStr", messages);
		activity.startActivity(intent);
	}
}
