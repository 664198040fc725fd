/*
 * Intercepts every touch, so its children never receive touch events and each gesture goes to this
 * layout's own onTouchEvent.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CustomLinearLayoutForSlipButton extends LinearLayout {
	public CustomLinearLayoutForSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}
}
