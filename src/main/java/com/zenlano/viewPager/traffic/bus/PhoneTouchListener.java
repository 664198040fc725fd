/*
 * Handles touches on a phone row. Pressing tints the dot orange, lifting clears the tint and asks
 * to confirm the call, and a cancelled gesture clears the tint without calling. Returning true
 * keeps the rest of the gesture coming after the down event.
 */
package com.zenlano.viewPager.traffic.bus;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** 按住电话行时圆点变色，抬起时确认拨号 */
final class PhoneTouchListener implements View.OnTouchListener {
	private final TrafficAirportBusDetailActivity activity;
	private final ImageView point;
	private final String phone;

	PhoneTouchListener(TrafficAirportBusDetailActivity activity, ImageView point, String phone) {
		this.activity = activity;
		this.point = point;
		this.phone = phone;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			point.setColorFilter(Color.parseColor("#FF6600"));
			break;
		case MotionEvent.ACTION_UP:
			point.clearColorFilter();
			SinglePhoneClickListener.confirmCall(activity, phone);
			break;
		case MotionEvent.ACTION_CANCEL:
			point.clearColorFilter();
			break;
		}
		return true;
	}
}
