/*
 * Gives each banner a click handler whose onClick is empty. Its constructor arguments are not
 * stored.
 */
package com.zenlano.viewPager;

import android.view.View;

import airport.api.Serverimpl.bcia.model.BannerBean;

/** 横幅的点击：BannerBean.Item 只有图片地址，没有要打开的页面，点了不做什么 */
final class BannerClickListener implements View.OnClickListener {

	BannerClickListener(MyViewPagerAdapterInsideShopping adapter, BannerBean.Item item) {
	}

	@Override
	public void onClick(View v) {
	}
}
