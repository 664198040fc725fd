/*
 * Opens a store list screen for the current search. Subclasses change the screen and the type by
 * overriding target() and type(), and onClick reads both when it builds the intent.
 */
package com.zenlano.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.viewPager.shopping.detail.ShoppingStoreListActivity;

/** 全部商店结果：在商店列表页里显示 SearchSortActivity.shoppingResults（from 0, type 3） */
class ShowFullShoppingListener implements View.OnClickListener {
	final SearchSortActivity activity;

	ShowFullShoppingListener(SearchSortActivity activity) {
		this.activity = activity;
	}

	Class<?> target() {
		return ShoppingStoreListActivity.class;
	}

	int type() {
		return 3;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, target());
		intent.putExtra("from", 0);
		intent.putExtra("type", type());
		// The search key is used as the list screen's title.
		intent.putExtra("title", activity.searchKey);
		activity.startActivity(intent);
	}
}
