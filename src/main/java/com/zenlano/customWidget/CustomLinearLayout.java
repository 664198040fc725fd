package com.zenlano.customWidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.R;

public class CustomLinearLayout extends LinearLayout{

	private int targetViewId = R.id.iv_microphone;
	
	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Touches inside the target view are left to the children; all others go through normal
	 * interception.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
	    int y = (int) event.getY();
	    int[] rawToScreen = new int[2];
	    getLocationOnScreen(rawToScreen);
	    x += rawToScreen[0];
	    y += rawToScreen[1];

	    // The target is the microphone, which lies under this layout.
	    View view = findViewById(targetViewId);
	    Rect rect = new Rect();
	    // the hit rect is relative to the parent; fall back to the view itself if it has no parent view
	    View parentView = view.getParent() instanceof View ? (View) view.getParent() : view;
	    int[] parentToScreen = new int[2];
	    parentView.getLocationOnScreen(parentToScreen);

	    view.getHitRect(rect);

	    // Both the point and the rect are now in screen coordinates.
	    rect.offset(parentToScreen[0], parentToScreen[1]);
	    if (rect.contains(x, y)) {
	        return false;
	    } else {
	        return super.onInterceptTouchEvent(event);
	    }
	}

}
