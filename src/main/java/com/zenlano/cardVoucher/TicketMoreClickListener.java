/*
 * Click handler that rebinds the ticket section with the full list captured at construction,
 * passing true where the first binding passes false.
 */
package com.zenlano.cardVoucher;

import android.view.View;

import airport.api.Serverimpl.bcia.model.CardVoucherModel;

import java.util.List;

/** 显示其余的电子票 */
final class TicketMoreClickListener implements View.OnClickListener {
	private final TicketPartView view;
	private final List<CardVoucherModel.Item> tickets;

	TicketMoreClickListener(TicketPartView view, List<CardVoucherModel.Item> tickets) {
		this.view = view;
		this.tickets = tickets;
	}

	@Override
	public void onClick(View v) {
		view.bindTickets(tickets, true);
	}
}
