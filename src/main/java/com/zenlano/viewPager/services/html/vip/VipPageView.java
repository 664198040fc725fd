/*
 * Shows one VIP room page, with all behaviour inherited from ServicePage.
 */
package com.zenlano.viewPager.services.html.vip;

import android.content.Context;

import com.zenlano.viewPager.ServicePage;

/** 贵宾室的一页（server_101..106） */
public class VipPageView extends ServicePage {

	public VipPageView(Context context) {
		super(context);
	}
}
