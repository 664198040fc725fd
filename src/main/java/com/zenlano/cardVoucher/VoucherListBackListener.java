/*
 * Top bar listener for the voucher list: back finishes the activity, and the other top bar action
 * is ignored.
 */
package com.zenlano.cardVoucher;

import com.zenlano.menu.orderlist.TopBack;

final class VoucherListBackListener implements TopBack.TopBackListener {
	private final CVVoucherListActivity activity;

	VoucherListBackListener(CVVoucherListActivity activity) {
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
