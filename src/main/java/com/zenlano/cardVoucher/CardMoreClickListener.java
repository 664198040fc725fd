/*
 * Click handler that rebinds the card section with the list captured at construction, passing true
 * where the first binding passes false.
 */
package com.zenlano.cardVoucher;

import android.view.View;

import airport.api.Serverimpl.bcia.model.CardVoucherModel;

import java.util.List;

/** 显示其余的卡 */
final class CardMoreClickListener implements View.OnClickListener {
	private final CardPartView view;
	private final List<CardVoucherModel.Item> cards;

	CardMoreClickListener(CardPartView view, List<CardVoucherModel.Item> cards) {
		this.view = view;
		this.cards = cards;
	}

	@Override
	public void onClick(View v) {
		view.bindCards(cards, true);
	}
}
