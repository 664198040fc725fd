/*
 * Handles the answer to deleting a saved map point. The loading dialog is dismissed, and on error
 * a toast shows the message. On success the row is removed from the activity's list, the adapter
 * is refreshed and the empty view is shown if the list is now empty.
 */
package com.zenlano.map;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.notice.Toaster;

import android.view.View;

/** 删除收藏的回答：成功时去掉那一行 */
final class DeleteCallback implements ServerRequest.ResponseListener {
	private final CollectMapPointActivity activity;
	private final int position;

	DeleteCallback(CollectMapPointActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		if (response.error != null) {
			new Toaster().show(response.error);
			return;
		}
		// The position captured when the request was made is used unchanged.
		activity.points.remove(position);
		activity.adapter.notifyDataSetChanged();
		activity.noDataView.setVisibility(activity.points.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
