package com.zenlano.menu;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import android.os.Handler;
import android.os.Message;

import com.zenlano.util.ToastUtil;

import java.util.List;

/** A page of the message list: adds it; a page with messages may have a next one, an empty one ends the list. */
final class MessageListResponseHandler extends Handler {
	private final MenuMessageListActivity activity;

	MessageListResponseHandler(MenuMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ServerResponse response = (ServerResponse) msg.obj;
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
		} else {
			List<?> list = (List<?>) response.data;
			MenuMessageListActivity.addMessages(activity, list);
			activity.page = MenuMessageListActivity.nextPage(list.isEmpty() ? 0 : activity.page + 1, activity.page);
		}
		MenuMessageListActivity.stopLoading(activity);
		LoadingDialog.dismiss();
	}
}
