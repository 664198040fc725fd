/*
 * Shows the pressed drawable as background from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, then
 * restores the background the layout gave at construction.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zenlano.R;

public class CustomImageView extends ImageView {
	private Drawable pressedDrawable;
	private Drawable normalDrawable;

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.custom_imageView);
		pressedDrawable = array.getDrawable(R.styleable.custom_imageView_civ_pressed_drawable);
		// The normal background is the one the layout gives.
		normalDrawable = getBackground();
		array.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
				// Every event is reported as consumed and super.onTouchEvent is never called, so
				// this view receives the whole gesture but the framework's own click handling does
				// not run; moves leave the pressed background in place.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					setBackgroundDrawable(pressedDrawable);
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					setBackgroundDrawable(normalDrawable);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					setBackgroundDrawable(normalDrawable);
				}
		return true;
	}
}
