package com.zenlano.shopingandfood;

import android.content.Context;
import android.view.View;

import com.zenlano.viewPager.ViewPagerPage;

/** 首页的购物美食页：商店和餐饮的分页视图（ShopandFoodcrollView，自己取数据） */
public class ShoppingAndFoodPage extends ViewPagerPage {

	public ShoppingAndFoodPage(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		return new ShopandFoodcrollView(context);
	}
}
