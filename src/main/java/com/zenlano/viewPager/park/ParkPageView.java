/*
 * Shows one car park on the service pages, with all behaviour inherited from ServicePage.
 */
package com.zenlano.viewPager.park;

import android.content.Context;

import com.zenlano.viewPager.ServicePage;

/** 停车场的一页（park_001..003） */
public class ParkPageView extends ServicePage {

	public ParkPageView(Context context) {
		super(context);
	}
}
