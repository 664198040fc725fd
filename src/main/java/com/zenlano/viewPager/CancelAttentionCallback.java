/*
 * Handles the unfollow answer on the flight detail screen. An error only shows its text. On
 * success the flight id leaves the shared MyApplication.pathList, the SMS icon hides, the follow
 * icon shows its unfollowed image and the server's message appears.
 */
package com.zenlano.viewPager;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import android.view.View;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 取消关注的回答：去掉航班，藏起短信图标，显示未关注 */
final class CancelAttentionCallback implements ServerRequest.ResponseListener {
	private final FlightDetailActivity activity;
	private final String flightId;

	CancelAttentionCallback(FlightDetailActivity activity, String flightId) {
		this.activity = activity;
		this.flightId = flightId;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		MyApplication.pathList.remove(flightId);
		activity.smsIcon.setVisibility(View.GONE);
		activity.attentionIcon.setImageResource(R.drawable.img_attention_false);
		ToastUtil.showResult(activity, (JSONObject) response.data);
	}
}
