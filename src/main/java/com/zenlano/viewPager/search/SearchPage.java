/*
 * Defines the search pager page, with all behaviour inherited from ViewPagerPage.
 */
package com.zenlano.viewPager.search;

import android.content.Context;

import com.zenlano.viewPager.ViewPagerPage;

/** 搜索页（主界面不放它，搜索在 PagerItemSearchActivity） */
public class SearchPage extends ViewPagerPage {

	public SearchPage(Context context) {
		super(context);
	}
}
