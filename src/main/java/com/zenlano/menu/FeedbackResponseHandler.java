package com.zenlano.menu;

import airport.api.Serverimpl.ServerResponse;

import android.os.Handler;
import android.os.Message;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** The answer to "idea": closes the dialog, tells the server's answer and leaves the form once it is sent. */
final class FeedbackResponseHandler extends Handler {
	private final MenuFeedbackActivity activity;

	FeedbackResponseHandler(MenuFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ServerResponse response = (ServerResponse) msg.obj;
		activity.dismissCustomDialog();
		if (response.error != null) {
			ToastUtil.show(activity, activity.getString(R.string.menu_feedback_net_fail));
			return;
		}
		String message = ((JSONObject) response.data).optString("message");
		ToastUtil.show(activity, message.length() > 0 ? message : activity.getString(R.string.menu_feedback_net_succeed));
		activity.finish();
	}
}
