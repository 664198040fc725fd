/*
 * Base for search result pages. searchData forwards to loadData, so subclasses implement loadData,
 * getLayout and initView.
 */
package com.zenlano.viewPager;

import android.widget.LinearLayout;

/**
 * 按日期和名称查询的结果页（失物招领的一个航站楼）。
 */
public abstract class SearchResultPage {

	public abstract LinearLayout getLayout();

	public abstract void initView();

	/** pageNo 是页的编号（从 1 起） */
	public abstract void loadData(String date, String name, int pageNo);

	public void searchData(String date, String name, int pageNo) {
		loadData(date, name, pageNo);
	}
}
