/*
 * Server response handler that forwards every response to a TicketListCallback bound to the
 * voucher list, so vouchers get the same image rows and error handling.
 */
package com.zenlano.cardVoucher;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

/** 优惠券列表到了：一行一张券的图 */
final class VoucherListCallback implements ServerRequest.ResponseListener {
	private final TicketListCallback rows;

	VoucherListCallback(CVVoucherListActivity activity) {
		rows = new TicketListCallback(activity.voucherList);
	}

	@Override
	public void onResult(ServerResponse response) {
		rows.onResult(response);
	}
}
