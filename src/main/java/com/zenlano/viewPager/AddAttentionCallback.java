/*
 * Handles the server's answer to a follow request on the flight detail screen. An error only shows
 * its text. On success it records the flight id in the shared MyApplication.pathList, shows the
 * SMS icon, switches to the followed image and shows the server's message.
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

/** 关注的回答：记下航班，显示短信图标和已关注 */
final class AddAttentionCallback implements ServerRequest.ResponseListener {
	private final FlightDetailActivity activity;
	private final String flightId;

	AddAttentionCallback(FlightDetailActivity activity, String flightId) {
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
		// The contains check keeps the id listed once even if success arrives twice.
		if (!MyApplication.pathList.contains(flightId))
			MyApplication.pathList.add(flightId);
		activity.smsIcon.setVisibility(View.VISIBLE);
		activity.attentionIcon.setImageResource(R.drawable.img_attention_true);
		ToastUtil.showResult(activity, (JSONObject) response.data);
	}
}
