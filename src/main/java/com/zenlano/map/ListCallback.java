/*
 * Handles the favourites-list response by dismissing the loading dialog and replacing
 * activity.points with the returned items. It toasts an error if there is one, then refreshes the
 * adapter and the empty view.
 */
package com.zenlano.map;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.bean.map.MapCollectItem;
import airport.api.Ui.notice.Toaster;

import android.view.View;

import java.util.List;

/** 收藏列表的回答：填入列表，没有数据时显示空页 */
final class ListCallback implements ServerRequest.ResponseListener {
	private final CollectMapPointActivity activity;

	ListCallback(CollectMapPointActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		// Clearing first means an error or null data leaves an empty list, so the empty view shows
		// instead of old rows.
		activity.points.clear();
		if (response.error == null && response.data != null)
			activity.points.addAll((List<MapCollectItem>) response.data);
		else if (response.error != null)
			new Toaster().show(response.error);
		activity.adapter.notifyDataSetChanged();
		activity.noDataView.setVisibility(activity.points.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
