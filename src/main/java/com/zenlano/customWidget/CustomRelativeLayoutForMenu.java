/*
 * Consumes every touch that reaches its own onTouchEvent, so touches no child takes end here
 * instead of passing on to parent views.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayoutForMenu extends RelativeLayout {
	public CustomRelativeLayoutForMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomRelativeLayoutForMenu(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
	
}
