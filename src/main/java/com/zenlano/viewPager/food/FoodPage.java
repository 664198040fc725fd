/*
 * A home pager page with only the default empty frame view from ViewPagerPage.
 */
package com.zenlano.viewPager.food;

import android.content.Context;

import com.zenlano.viewPager.ViewPagerPage;

/** 美食页（主界面不放它，美食在购物美食页） */
public class FoodPage extends ViewPagerPage {

	public FoodPage(Context context) {
		super(context);
	}
}
