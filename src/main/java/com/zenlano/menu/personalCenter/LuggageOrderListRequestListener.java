/*
 * Server reply handler for one page of luggage orders. It stops the dialog and the list's loading
 * state. On success it appends the page, redraws the adapter and empty view, and advances
 * currentPage.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.LuggageOrderListInfo.LuggageOrderItem;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

/** A page of luggage orders: adds it and works out the next page. */
final class LuggageOrderListRequestListener implements ServerRequest.ResponseListener {
	private final LuggageOrderListActivity activity;

	LuggageOrderListRequestListener(LuggageOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		// Done before the error check, so the pull and load-more indicators stop on failure too.
		LuggageOrderListActivity.stopLoading(activity);
		if (response.error != null) {
			ToastUtil.show(activity, response.error);
			return;
		}
		ArrayList<LuggageOrderItem> orders = (ArrayList<LuggageOrderItem>) response.data;
		activity.adapter.addOrders(orders);
		activity.adapter.notifyDataSetChanged();
		activity.updateEmptyView();
		// The load-more task treats a next page of 0 or less as the end of the list.
		activity.currentPage = LuggageOrderListActivity.getNextPage(activity.currentPage, orders.size());
	}
}
