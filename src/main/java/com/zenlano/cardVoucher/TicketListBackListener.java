/*
 * Top bar listener for the ticket list: back finishes the activity, and the other top bar action
 * is ignored.
 */
package com.zenlano.cardVoucher;

import com.zenlano.menu.orderlist.TopBack;

final class TicketListBackListener implements TopBack.TopBackListener {
	private final CVTicketListActivity activity;

	TicketListBackListener(CVTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackClick() {
		activity.finish();
	}

	@Override
	public void onPointClick() {
	}
}
