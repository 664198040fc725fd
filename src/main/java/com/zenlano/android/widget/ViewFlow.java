/*
 * Adapter-backed flipper that turns horizontal flings into page changes; a GestureDetector sees
 * each touch first.
 */
package com.zenlano.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterViewFlipper;

/** 横向翻页的图片条：显示适配器的一项，左右滑动换到下一项、上一项 */
public class ViewFlow extends AdapterViewFlipper {
	private final GestureDetector gestures;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event lets the detector get the rest of the gesture, so
				// onFling can fire.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// With no adapter or fewer than two items there is nowhere to flip, so the fling
				// is left unhandled.
				if (getAdapter() == null || getAdapter().getCount() < 2)
					return false;
				// A leftward fling (negative velocity) goes to the next item; zero or positive
				// goes to the previous one.
				if (velocityX < 0)
					showNext();
				else
					showPrevious();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events the detector does not consume fall through to the flipper's own handling.
		return gestures.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
