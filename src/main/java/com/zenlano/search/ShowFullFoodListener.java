/*
 * Reuses ShowFullShoppingListener's click and changes only the screen it opens and the type code.
 */
package com.zenlano.search;

import com.zenlano.viewPager.food.detail.FoodStoreListActivity;

/** 全部餐饮结果：在餐厅列表页里显示 SearchSortActivity.foodResults（from 0, type 4） */
final class ShowFullFoodListener extends ShowFullShoppingListener {

	ShowFullFoodListener(SearchSortActivity activity) {
		super(activity);
	}

	@Override
	Class<?> target() {
		return FoodStoreListActivity.class;
	}

	@Override
	int type() {
		return 4;
	}
}
