package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;

/** The home screen's page container; the same pager as CustomInsideViewPager. */
public class CustomViewPager extends CustomInsideViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}
}
