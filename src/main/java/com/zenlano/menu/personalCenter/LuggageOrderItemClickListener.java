/*
 * Item click handler for the luggage order list. It opens the detail screen with the tapped
 * order's id under "luggageOrderID".
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.bcia.model.LuggageOrderListInfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A luggage order row: opens its detail. */
final class LuggageOrderItemClickListener implements AdapterView.OnItemClickListener {
	private final LuggageOrderListActivity activity;

	LuggageOrderItemClickListener(LuggageOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition goes through the list view's own adapter, so header and footer
		// positions are accounted for.
		Object item = parent.getItemAtPosition(position);
		// Positions that are not order items, such as a header or footer, are ignored.
		if (item instanceof LuggageOrderListInfo.LuggageOrderItem) {
			Intent intent = new Intent(activity, LuggageOrderDetailActivity.class);
			intent.putExtra("luggageOrderID", ((LuggageOrderListInfo.LuggageOrderItem) item).orderId);
			activity.startActivity(intent);
		}
	}
}
