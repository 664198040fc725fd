package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import com.zenlano.MyApplication;
import com.zenlano.util.ToastUtil;

import org.json.JSONObject;

/** 选了身份后关注航班的回答 */
final class UserRoleCallback implements ServerRequest.ResponseListener {
	private final SearchResultListForFlightActivity activity;
	private final String flightId;

	UserRoleCallback(SearchResultListForFlightActivity activity, String flightId) {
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
		if (!MyApplication.pathList.contains(flightId))
			MyApplication.pathList.add(flightId);
		ToastUtil.showResult(activity, (JSONObject) response.data);
		activity.adapter.notifyDataSetChanged();
	}
}
