package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.MessageModel;

import com.zenlano.util.ToastUtil;

import java.util.List;

/** A page of private messages: adds it; a page with messages may have a next one, an empty one ends the list. */
final class MessageListCallback implements ServerRequest.ResponseListener {
	private final PrivateMessageListActivity activity;

	MessageListCallback(PrivateMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		activity.dismissCustomDialog();
		PrivateMessageListActivity.stopLoading(activity);
		activity.loading = false;
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		List<MessageModel.Item> list = (List<MessageModel.Item>) response.data;
		PrivateMessageListActivity.addMessages(activity, list);
		activity.nextPage = list.isEmpty() ? 0 : activity.page + 1;
		activity.page = activity.getNextPage(activity.page);
		if (activity.needFill)
			PrivateMessageListActivity.fillScreen(activity);
	}
}
