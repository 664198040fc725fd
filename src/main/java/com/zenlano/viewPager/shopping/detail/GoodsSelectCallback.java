/*
 * Shows the piece count and total on the goods select screen. The submit button is enabled and
 * fully opaque only when at least one piece is chosen; otherwise it is disabled and dimmed.
 */
package com.zenlano.viewPager.shopping.detail;

import com.zenlano.R;

/** 商品选择变了：显示件数和合计，有选中的才能提交 */
final class GoodsSelectCallback {
	private final OnlineReservationGoodsSelectActivity activity;

	GoodsSelectCallback(OnlineReservationGoodsSelectActivity activity) {
		this.activity = activity;
	}

	void onSelectionChanged(int pieces, String total) {
		activity.totalText.setText(activity.getString(R.string.shopping_goods_totality, pieces, total));
		activity.submitButton.setEnabled(pieces > 0);
		activity.submitButton.getBackground().setAlpha(pieces > 0 ? 255 : 100);
	}
}
