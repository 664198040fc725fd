/*
 * When the tab indicator's slide animation ends, selects the tab at index on the current airport
 * bus screen. It then loads that page's lines, using the index as the bus type. If another screen
 * is current by then, nothing happens.
 */
package com.zenlano.viewPager.traffic.bus;

import android.view.animation.Animation;

import com.zenlano.BaseActivity;
import com.zenlano.viewPager.BasePagerView;

/** 指示条滑到位后高亮页签并装入该页的线路（页监听器是内部类，屏幕取当前显示的那个） */
final class IndicatorAnimationListener implements Animation.AnimationListener {
	private final int index;

	IndicatorAnimationListener(Object pageListener, int index) {
		this.index = index;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!(BaseActivity.current instanceof TrafficAirportBusActivity))
			return;
		TrafficAirportBusActivity activity = (TrafficAirportBusActivity) BaseActivity.current;
		TrafficAirportBusActivity.selectTab(activity, index);
		((BasePagerView) activity.pages.get(index)).loadData(index);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
