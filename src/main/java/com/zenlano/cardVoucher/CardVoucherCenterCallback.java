/*
 * Server response handler that splits the centre's model into cards, tickets and vouchers and
 * binds each to its part view, found by id.
 */
package com.zenlano.cardVoucher;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.model.CardVoucherModel;

import com.zenlano.R;

/** 卡券中心到了：卡、电子票、优惠券各自显示 */
final class CardVoucherCenterCallback implements ServerRequest.ResponseListener {
	private final CardVoucherCenterActivity activity;

	CardVoucherCenterCallback(CardVoucherCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// On error the call returns with no toast, leaving all three parts as they were.
		if (response.error != null)
			return;
		// Cards and tickets get false here for their first binding; the more buttons later rebind
		// them with true.
		CardVoucherModel model = (CardVoucherModel) response.data;
		((CardPartView) activity.findViewById(R.id.cardPart)).bindCards(model.cards, false);
		((TicketPartView) activity.findViewById(R.id.ticketPart)).bindTickets(model.tickets, false);
		((VoucherPartView) activity.findViewById(R.id.voucherPart)).bindVouchers(model.vouchers);
	}
}
