package com.zenlano.menu.personalCenter;

import com.zenlano.R;

/** Load more: the next page, or the no-more hint after the last one. */
final class LuggageOrderLoadMoreTask implements Runnable {
	private final LuggageOrderListActivity activity;

	LuggageOrderLoadMoreTask(LuggageOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.currentPage <= 0) {
			LuggageOrderListActivity.stopLoading(activity);
			activity.listView.setFooterHint(activity.getString(R.string.xlistview_footer_hint_no_more));
		} else {
			activity.loadOrders(activity.userId, String.valueOf(activity.currentPage));
		}
	}
}
