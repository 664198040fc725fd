/*
 * Refresh runnable. It resets currentPage to 1, empties and redraws the adapter, then requests
 * page 1 for the stored user.
 */
package com.zenlano.menu.personalCenter;


/** Pull to refresh: loads page 1 afresh. */
final class LuggageOrderRefreshTask implements Runnable {
	private final LuggageOrderListActivity activity;

	LuggageOrderRefreshTask(LuggageOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.currentPage = 1;
		activity.adapter.clearOrders();
		activity.adapter.notifyDataSetChanged();
		activity.loadOrders(activity.userId, "1");
	}
}
