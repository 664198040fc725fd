/*
 * Adds no behaviour of its own; the icon lands on the ImageView tagged with the url.
 */
package com.zenlano.search;

import android.widget.LinearLayout;

/** 结果行的图标到了（同 ShoppingIconCallback） */
final class FoodIconCallback extends ShoppingIconCallback {

	FoodIconCallback(SearchSortActivity activity, LinearLayout row, String url) {
		super(activity, row, url);
	}
}
