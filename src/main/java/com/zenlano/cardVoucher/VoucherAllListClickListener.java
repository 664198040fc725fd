/*
 * Click handler that opens the full voucher list screen, building and starting the intent with the
 * part view's context.
 */
package com.zenlano.cardVoucher;

import android.content.Intent;
import android.view.View;

/** 全部优惠券 */
final class VoucherAllListClickListener implements View.OnClickListener {
	private final VoucherPartView view;

	VoucherAllListClickListener(VoucherPartView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.getContext().startActivity(new Intent(view.getContext(), CVVoucherListActivity.class));
	}
}
