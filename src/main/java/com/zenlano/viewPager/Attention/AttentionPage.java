/*
 * A home pager page with no content of its own; it keeps ViewPagerPage's default empty frame view.
 */
package com.zenlano.viewPager.Attention;

import android.content.Context;

import com.zenlano.viewPager.ViewPagerPage;

/** 关注页（主界面不放它，关注的航班在 PagerItemAttentionActivity） */
public class AttentionPage extends ViewPagerPage {

	public AttentionPage(Context context) {
		super(context);
	}
}
