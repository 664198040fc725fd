/*
 * ScrollView that leaves drags to its children when their total horizontal travel exceeds their
 * vertical travel, and otherwise intercepts as usual.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private float lastX;
	private float lastY;
	private float totalDeltaX;
	private float totalDeltaY;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Travel is measured per gesture, starting from zero at each ACTION_DOWN.
			totalDeltaX = totalDeltaY = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();

			// Absolute steps are summed, so back-and-forth movement counts too: moves of (+8, +3)
			// then (-6, +2) give 14 against 5, so the event is not intercepted.
			totalDeltaX += Math.abs(curX - lastX);
			totalDeltaY += Math.abs(curY - lastY);

			lastX = curX;
			lastY = curY;

			// mostly horizontal movement is left to the children
			if (totalDeltaX > totalDeltaY) {
				return false;
			}
			return super.onInterceptTouchEvent(ev);
		}

		return super.onInterceptTouchEvent(ev);
	}

}
