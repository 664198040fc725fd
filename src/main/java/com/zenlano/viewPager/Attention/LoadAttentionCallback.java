/*
 * Handles the answer to a followed-flights list request on PagerItemAttentionActivity.
 */
package com.zenlano.viewPager.Attention;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.FlightDetailModel.FlightInfo;

import android.view.View;

import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

/** 关注列表到了：结束刷新，按日期分组显示，没有航班时显示空页 */
final class LoadAttentionCallback implements ServerRequest.ResponseListener {
	private final PagerItemAttentionActivity activity;

	LoadAttentionCallback(PagerItemAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		// Loading and the shared refreshing flag are cleared before the error check, so a failed
		// load does not leave the list marked as refreshing.
		activity.stopLoading();
		PagerItemAttentionActivity.refreshing = false;
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		ArrayList<FlightInfo> list = (ArrayList<FlightInfo>) response.data;
		activity.showAttentionList(list);
		// The empty page shows only for an empty list. On error it keeps its previous visibility.
		activity.flightNullLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
