/*
 * When the indicator animation ends, updates the selected tab at the stored position on whichever
 * ServiceVipRoomActivity BaseActivity.current holds. The page-listener argument is not kept.
 */
package com.zenlano.viewPager.services.html.vip;

import android.view.animation.Animation;

import com.zenlano.BaseActivity;

/** 指示条滑到位后高亮选中的页签（页监听器是内部类，屏幕取当前显示的那个） */
final class VipPageAnimationListener implements Animation.AnimationListener {
	private final int position;

	VipPageAnimationListener(Object pageListener, int position) {
		this.position = position;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If another screen is current when the animation ends, nothing happens.
		if (BaseActivity.current instanceof ServiceVipRoomActivity)
			ServiceVipRoomActivity.updateSelectedTab((ServiceVipRoomActivity) BaseActivity.current, position);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
