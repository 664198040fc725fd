/*
 * Click handler that finishes the private order list activity it holds.
 */
package com.zenlano.menu.personalCenter;

import android.view.View;

/** Back: closes the screen. */
final class OrderListBackListener implements View.OnClickListener {
	private final PrivateOrderListActivity activity;

	OrderListBackListener(PrivateOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
