/*
 * Closes the goods detail screen on click by finishing the activity given at construction.
 */
package com.zenlano.viewPager.shopping.detail;

import android.view.View;

/** 返回 */
final class GoodsBackListener implements View.OnClickListener {
	private final GoodsDetailActivity activity;

	GoodsBackListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
