/*
 * Click handler that takes the section view and the voucher item but stores neither, so onClick
 * has no data.
 */
package com.zenlano.cardVoucher;

import android.view.View;

import airport.api.Serverimpl.bcia.model.CardVoucherModel;

/** 卡券中心里的一项：没有详情屏，点了不做什么 */
final class VoucherPartItemClickListener implements View.OnClickListener {

	VoucherPartItemClickListener(VoucherPartView view, CardVoucherModel.Item item) {
	}

	@Override
	public void onClick(View v) {
	}
}
