/*
 * Opens a detail screen for one search result row; subclasses override intent to change the target
 * and its extras.
 */
package com.zenlano.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.json.JSONObject;

/** 商店结果行：打开商店详情（"ID" 为 storeID） */
class ShoppingItemClickListener implements View.OnClickListener {
	final SearchSortActivity activity;
	final JSONObject item;

	ShoppingItemClickListener(SearchSortActivity activity, JSONObject item) {
		this.activity = activity;
		this.item = item;
	}

	Intent intent() {
		return new Intent(activity, ShoppingStoreDetailActivity.class)
				.putExtra("ID", item.optString("storeID"));
	}

	@Override
	public void onClick(View v) {
		// title is added here, after intent(), so every subclass gets it; the value is the row's
		// "name", or empty if it has none.
		activity.startActivity(intent().putExtra("title", item.optString("name")));
	}
}
