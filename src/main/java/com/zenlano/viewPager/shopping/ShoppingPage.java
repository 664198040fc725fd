/*
 * Defines the shopping pager page, with all behaviour inherited from ViewPagerPage.
 */
package com.zenlano.viewPager.shopping;

import android.content.Context;

import com.zenlano.viewPager.ViewPagerPage;

/** 购物页（主界面不放它，购物在购物美食页） */
public class ShoppingPage extends ViewPagerPage {

	public ShoppingPage(Context context) {
		super(context);
	}
}
