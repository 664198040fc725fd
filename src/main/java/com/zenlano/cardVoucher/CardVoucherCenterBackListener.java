/*
 * Top bar listener for the card and voucher centre: back finishes the activity, and the other top
 * bar action does nothing.
 */
package com.zenlano.cardVoucher;

import com.zenlano.menu.orderlist.TopBack;

final class CardVoucherCenterBackListener implements TopBack.TopBackListener {
	private final CardVoucherCenterActivity activity;

	CardVoucherCenterBackListener(CardVoucherCenterActivity activity) {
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
