/*
 * Hides the right window only when the finger lifts, but returns true for every event, so down and
 * move are consumed too.
 */
package com.zenlano.map.floater;

import android.view.MotionEvent;
import android.view.View;

/** 点弹出窗以外的地方收起它 */
final class RightWindowTouchListener implements View.OnTouchListener {
	private final RightFunView view;

	RightWindowTouchListener(RightFunView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			view.hideRightWindow();
		return true;
	}
}
