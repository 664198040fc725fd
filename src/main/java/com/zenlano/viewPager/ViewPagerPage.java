/*
 * Base for home pager pages. The view is built once by createView and then cached, and the
 * selection and lifecycle hooks do nothing unless overridden.
 */
package com.zenlano.viewPager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 首页 ViewPager 的一页：视图只建一次，每次取到的是同一个（页适配器把它反复加回去）。
 */
public abstract class ViewPagerPage {

	protected final Context context;
	protected View view;

	public ViewPagerPage(Context context) {
		this.context = context;
	}

	public View getView() {
		// createView runs on the first getView, after subclass constructors have finished. Until
		// then view is null.
		if (view == null)
			view = createView();
		return view;
	}

	/** 建这一页的视图 */
	protected View createView() {
		return new FrameLayout(context);
	}

	public void onPageSelected() {
	}

	public void onPageUnselected() {
	}

	public void resume() {
	}

	public void pause() {
	}
}
