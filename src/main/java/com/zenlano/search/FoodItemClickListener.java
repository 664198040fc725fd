/*
 * Reuses the shop listener's click handling, which adds the row name as "title", but opens
 * FoodStoreDetailActivity instead.
 */
package com.zenlano.search;

import android.content.Intent;

import com.zenlano.viewPager.food.detail.FoodStoreDetailActivity;

import org.json.JSONObject;

/** 餐饮结果行：打开餐厅详情（"ID" 为 diningID） */
final class FoodItemClickListener extends ShoppingItemClickListener {

	FoodItemClickListener(SearchSortActivity activity, JSONObject item) {
		super(activity, item);
	}

	@Override
	Intent intent() {
		return new Intent(activity, FoodStoreDetailActivity.class)
				.putExtra("ID", item.optString("diningID"));
	}
}
