/*
 * Stretches the time axis image to the height of the event list.
 */
package com.zenlano.viewPager;

import android.view.ViewGroup;
import android.widget.ImageView;

/** 动态事件排好后，把时间轴拉到事件列表那么高 */
final class TimeAxisTask implements Runnable {
	private final FlightDetailActivity activity;
	private final ImageView timeAxis;

	TimeAxisTask(FlightDetailActivity activity, ImageView timeAxis) {
		this.activity = activity;
		this.timeAxis = timeAxis;
	}

	@Override
	public void run() {
		ViewGroup.LayoutParams params = timeAxis.getLayoutParams();
		// getHeight gives 0 before layout, so this must be posted after the event list is laid
		// out. eventListLayout is read from the activity when the task runs.
		params.height = activity.eventListLayout.getHeight();
		timeAxis.setLayoutParams(params);
	}
}
