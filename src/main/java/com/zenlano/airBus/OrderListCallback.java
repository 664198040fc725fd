/*
 * Server response handler for the bus order list: it replaces the activity's orders, attaches a
 * new OrderAdapter and sets the empty hint.
 */
package com.zenlano.airBus;

import android.view.View;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.BusOrderList;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

/** 订单列表到了：换上新的列表，没有订单时显示提示 */
final class OrderListCallback implements ServerRequest.ResponseListener {
	private final BusOrderListActivity activity;

	OrderListCallback(BusOrderListActivity activity, ServerRequest request) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		// Dismissed before the error check so the loading dialog closes on failure too.
		LoadingDialog.dismiss();
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		// Only the ArrayList part of this cast is checked at run time; the element type is not.
		activity.orders = (ArrayList<BusOrderList.Order>) response.data;
		activity.listView.setAdapter(activity.new OrderAdapter());
		// An empty list shows emptyRemind; any other count hides it with GONE so it takes no
		// space.
		activity.emptyRemind.setVisibility(activity.orders.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
