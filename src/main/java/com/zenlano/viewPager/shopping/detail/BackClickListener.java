/*
 * Finishes the store list screen on click. The constructor accepts only ShoppingStoreListActivity
 * but stores it as a plain Activity.
 */
package com.zenlano.viewPager.shopping.detail;

import android.app.Activity;
import android.view.View;

/** 返回 */
final class BackClickListener implements View.OnClickListener {
	private final Activity activity;

	BackClickListener(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
