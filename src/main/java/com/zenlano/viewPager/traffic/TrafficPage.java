/*
 * The traffic page of the view pager. Its content view is a new TrafficHomeView built from the
 * page's context.
 */
package com.zenlano.viewPager.traffic;

import android.content.Context;
import android.view.View;

import com.zenlano.viewPager.ViewPagerPage;

/** 首页的交通页：交通入口列表（TrafficHomeView，先显示缓存再刷新） */
public class TrafficPage extends ViewPagerPage {

	public TrafficPage(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		return new TrafficHomeView(context, null);
	}
}
