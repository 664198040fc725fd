/*
 * Starts the goods selection screen for the store that sells the current goods. The goods' shopID
 * is passed as the storeID extra, or an empty string when goodsInfo has no shopID.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Intent;
import android.view.View;

/** 网上预订这件商品：打开它所在商店的商品选择 */
final class OnlineClickListener implements View.OnClickListener {
	private final GoodsDetailActivity activity;

	OnlineClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OnlineReservationGoodsSelectActivity.class);
		intent.putExtra("storeID", activity.goodsInfo.optString("shopID", ""));
		activity.startActivity(intent);
	}
}
