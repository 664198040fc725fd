/*
 * Provides the back button for the order screen by inheriting QueryBackClickListener, so a click
 * finishes LoungeSubmitOrderActivity.
 */
package com.zenlano.viewPager.lounge;

final class OrderBackClickListener extends QueryBackClickListener {
	OrderBackClickListener(LoungeSubmitOrderActivity activity) {
		super(activity);
	}
}
