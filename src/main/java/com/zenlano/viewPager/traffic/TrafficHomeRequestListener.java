/*
 * Replaces the traffic home view's entries with the items of a successful TrafficHomeModel
 * response and makes the list's adapter redraw. An error or a response without data leaves the
 * current entries in place.
 */
package com.zenlano.viewPager.traffic;

import android.widget.BaseAdapter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.TrafficHomeModel;

/** 交通入口到了：换上新的入口并刷新列表 */
final class TrafficHomeRequestListener implements ServerRequest.ResponseListener {
	private final TrafficHomeView view;

	TrafficHomeRequestListener(TrafficHomeView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null || response.data == null)
			return;
		view.items = ((TrafficHomeModel) response.data).items;
		((BaseAdapter) view.itemList.getAdapter()).notifyDataSetChanged();
	}
}
