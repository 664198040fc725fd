package com.zenlano.search;

/** 全部餐饮结果：在餐厅列表页里显示 SearchSortActivity.foodResults（from 0, type 4） */
final class ShowFullFoodListener extends ShowFullShoppingListener {

	ShowFullFoodListener(SearchSortActivity activity) {
		super(activity);
	}

	@Override
	String target() {
		return "com.zenlano.viewPager.food.detail.FoodStoreListActivity";
	}

	@Override
	int type() {
		return 4;
	}
}
