/*
 * A separate name for service rows; icon handling is inherited unchanged.
 */
package com.zenlano.search;

import android.widget.LinearLayout;

/** 结果行的图标到了（同 ShoppingIconCallback） */
final class ServiceIconCallback extends ShoppingIconCallback {

	ServiceIconCallback(SearchSortActivity activity, LinearLayout row, String url) {
		super(activity, row, url);
	}
}
