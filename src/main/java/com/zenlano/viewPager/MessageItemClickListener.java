/*
 * Shows a tapped flight message in full in a one-button dialog.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.bcia.model.MsgListBean;

import android.view.View;
import android.widget.AdapterView;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

/** 点一条消息：整条显示在对话框里（日期标题行不响应） */
final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	private final FlightDetailMessageListActivity activity;

	MessageItemClickListener(FlightDetailMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MsgListBean item = (MsgListBean) parent.getItemAtPosition(position);
		// Header rows carry groupDate and are skipped. Message rows use their time as the title,
		// the content as the text, and a confirm button with no listener, so the button only
		// closes the dialog.
		if (item.groupDate == null)
			ToastUtil.showPromptDialog(activity, item.time, item.content, activity.getString(R.string.common_confirm), null);
	}
}
