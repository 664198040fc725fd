/*
 * Finishes the food result activity on any click of the view it is attached to.
 */
package com.zenlano.search;

import android.view.View;

/** 返回 */
final class FoodBackListener implements View.OnClickListener {
	private final SearchResultListForFoodActivity activity;

	FoodBackListener(SearchResultListForFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
