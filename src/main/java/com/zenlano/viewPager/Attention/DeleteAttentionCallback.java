/*
 * Handles the server's answer to an unfollow request from the followed-flights list. An error only
 * shows its text. On success the flight id leaves MyApplication.pathList, the server's message is
 * shown, and the list starts a refresh so the removed flight drops out.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;
import airport.api.Ui.LoadingDialog;

import com.zenlano.MyApplication;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 取消关注的回答：去掉航班，重新取列表 */
final class DeleteAttentionCallback implements ServerRequest.ResponseListener {
	private final PagerItemAttentionActivity activity;
	private final FlightInfo info;

	DeleteAttentionCallback(PagerItemAttentionActivity activity, FlightInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		MyApplication.pathList.remove(info.flightId);
		ToastUtil.showResult(activity, (JSONObject) response.data);
		activity.listView.startRefresh();
	}
}
