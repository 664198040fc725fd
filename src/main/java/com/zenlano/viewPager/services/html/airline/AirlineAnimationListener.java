/*
 * When the indicator animation ends, highlights the tab at the stored position on whichever
 * ServiceAirlineActivity BaseActivity.current holds. The page-listener argument is not kept.
 */
package com.zenlano.viewPager.services.html.airline;

import android.view.animation.Animation;

import com.zenlano.BaseActivity;

/** 指示条滑到位后高亮选中的页签（页监听器是内部类，屏幕取当前显示的那个） */
final class AirlineAnimationListener implements Animation.AnimationListener {
	private final int position;

	AirlineAnimationListener(Object pageListener, int position) {
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If another screen is current when the animation ends, nothing happens.
		if (BaseActivity.current instanceof ServiceAirlineActivity)
			ServiceAirlineActivity.highlightTab((ServiceAirlineActivity) BaseActivity.current, position);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
