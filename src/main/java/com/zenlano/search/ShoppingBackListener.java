/*
 * Finishes the shopping result activity on any click of the view it is attached to.
 */
package com.zenlano.search;

import android.view.View;

/** 返回 */
final class ShoppingBackListener implements View.OnClickListener {
	private final SearchResultListForShoppingActivity activity;

	ShoppingBackListener(SearchResultListForShoppingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
