/*
 * ViewPager that declines to intercept a touch falling inside the guard view, so that view gets it
 * instead of a page swipe; with no guard set it behaves as a plain ViewPager.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlano.R;

public class CustomInsideViewPager extends ViewPager {
	private View guardView;
	private int insideViewId;

	public final void initInsideViewId() {
		insideViewId = R.id.viewPagerInside;
	}

	public final void setGuardView(View view) {
		guardView = view;
	}

	public CustomInsideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomInsideViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (guardView == null) {
			return super.onInterceptTouchEvent(event);
		} else {
			int x = (int) event.getX();
			int y = (int) event.getY();
			int[] rawToScreen = new int[2];
			getLocationOnScreen(rawToScreen);
			// Touch coordinates are relative to this pager; adding its screen position puts them
			// in screen space, the same space the guard's hit rect is moved into below.
			x += rawToScreen[0];
			y += rawToScreen[1];

			View view = guardView;
			Rect rect = new Rect();
			// the hit rect is relative to the parent; fall back to the view itself if it has no parent view
			View parentView = view.getParent() instanceof View ? (View) view.getParent() : view;
			int[] parentToScreen = new int[2];
			parentView.getLocationOnScreen(parentToScreen);
			view.getHitRect(rect);

			// E.g. a pager at screen (0, 200) with a touch at (50, 30) gives (50, 230); a guard
			// parent at (0, 180) with hit rect (0, 20, 300, 120) gives (0, 200, 300, 300), which
			// contains the point, so the touch is left to the guard.
			rect.offset(parentToScreen[0], parentToScreen[1]);
			if (rect.contains(x, y)) {
				return false;
			} else {
				return super.onInterceptTouchEvent(event);
			}
		}
	}

}
