/*
 * Hides RightFunOutDoorView when a touch on the container ends.
 */
package com.zenlano.map.floater.rightfun.outdoor;

import android.view.MotionEvent;
import android.view.View;

/** 点弹出窗以外的地方收起它 */
final class ContainerTouchListener implements View.OnTouchListener {
	private final RightFunOutDoorView view;

	ContainerTouchListener(RightFunOutDoorView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			view.hide();
		// Every touch is consumed, so the views beneath the container get no touch events.
		return true;
	}
}
