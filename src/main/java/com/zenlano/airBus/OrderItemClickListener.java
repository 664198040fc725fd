/*
 * List item handler that opens the order detail screen for the tapped row.
 */
package com.zenlano.airBus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** 点一张订单：看详情 */
final class OrderItemClickListener implements AdapterView.OnItemClickListener {
	private final BusOrderListActivity activity;

	OrderItemClickListener(BusOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, BusOrderDetailActivity.class);
		// The position indexes activity.orders directly, so the rows must line up one to one with
		// that list; the id travels under the orderID extra.
		intent.putExtra("orderID", activity.orders.get(position).orderId);
		activity.startActivity(intent);
	}
}
