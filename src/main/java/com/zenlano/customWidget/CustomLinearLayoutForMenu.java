/*
 * LinearLayout that swallows every touch before its children see it while consumeTouch is set, and
 * in any case ends touches that reach its own onTouchEvent.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayoutForMenu extends LinearLayout {

	private boolean consumeTouch;

	public CustomLinearLayoutForMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLinearLayoutForMenu(Context context) {
		super(context);
	}

	public final void setConsumeTouch(boolean b) {
		consumeTouch = b;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Returning true without calling super reports the event as handled, so neither the
		// children nor this view's onTouchEvent run, yet the rest of the gesture still comes here.
		if (consumeTouch) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
