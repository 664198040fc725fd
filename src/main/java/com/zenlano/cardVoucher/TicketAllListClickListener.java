/*
 * Click handler that opens the full ticket list screen, using the part view's own context both to
 * build and to start the intent.
 */
package com.zenlano.cardVoucher;

import android.content.Intent;
import android.view.View;

/** 全部电子票 */
final class TicketAllListClickListener implements View.OnClickListener {
	private final TicketPartView view;

	TicketAllListClickListener(TicketPartView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.getContext().startActivity(new Intent(view.getContext(), CVTicketListActivity.class));
	}
}
