/*
 * When the indicator animation ends, re-runs the search on whichever LostShowActivity is current,
 * using its date and name. The constructor arguments are not kept.
 */
package com.zenlano.viewPager.services.lost;

import android.view.animation.Animation;

import com.zenlano.BaseActivity;

/** 指示条滑到位后，用当前日期和名称查询新选中的航站楼 */
final class LostPageAnimationListener implements Animation.AnimationListener {

	LostPageAnimationListener(Object pageListener, int position) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// If another screen is current when the animation ends, nothing happens.
		if (BaseActivity.current instanceof LostShowActivity)
			LostShowActivity.searchCurrentPage((LostShowActivity) BaseActivity.current);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
