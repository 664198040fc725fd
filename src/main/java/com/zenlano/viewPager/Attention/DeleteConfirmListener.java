/*
 * Runs when the unfollow dialog is confirmed, looking up the long-pressed item and asking the
 * followed-flights screen to unfollow it.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.AdapterView;

/** 确认取消关注：长按的那一行（日期标题行没有航班，不处理） */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final AdapterView<?> parent;
	private final int position;

	DeleteConfirmListener(PagerItemAttentionActivity.ListItemLongClickListener listener, AdapterView<?> parent,
			int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The item is read by position when confirmed. Header rows have no flightId, so an empty
		// or null id skips the request. The list's context is cast to PagerItemAttentionActivity,
		// so the list must live in that activity.
		FlightInfo info = (FlightInfo) parent.getItemAtPosition(position);
		if (!TextUtils.isEmpty(info.flightId))
			((PagerItemAttentionActivity) parent.getContext()).deleteAttention(info);
	}
}
