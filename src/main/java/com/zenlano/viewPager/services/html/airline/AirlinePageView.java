/*
 * Shows one airline service page, with all behaviour inherited from ServicePage.
 */
package com.zenlano.viewPager.services.html.airline;

import android.content.Context;

import com.zenlano.viewPager.ServicePage;

/** 航空公司服务的一页（server_501..506） */
public class AirlinePageView extends ServicePage {

	public AirlinePageView(Context context) {
		super(context);
	}
}
