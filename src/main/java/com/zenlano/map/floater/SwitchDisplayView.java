/*
 * Builds the popup for choosing between two map display modes. It highlights the current option
 * and gives each option a click listener that holds this view. The chosen mode is reported through
 * SwitchDisplayListener, which RightFunView implements.
 */
package com.zenlano.map.floater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.R;

public class SwitchDisplayView extends FrameLayout {
	
	public SwitchDisplayListener listener;

	/**
	 * A mode of 0 highlights the first option and 1 highlights the second. Any other value
	 * highlights neither.
	 */
	public SwitchDisplayView(Context ctx, AttributeSet attrs, int mode) {
		super(ctx, attrs);
		View view = View.inflate(ctx, R.layout.map_switch_display, null);
		FrameLayout.LayoutParams vlayout01 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Right gravity keeps the options against the right edge when the popup is wider than its
		// content, as it is when RightFunView sets its width to the button's left edge.
		vlayout01.gravity = Gravity.RIGHT;
		addView(view, vlayout01);
		view.findViewById(R.id.switch1).setOnClickListener(new FirstDisplayClickListener(this));
		view.findViewById(R.id.switch2).setOnClickListener(new SecondDisplayClickListener(this));
		if (mode == 0) {
			view.findViewById(R.id.switch_img1).setBackgroundResource(R.drawable.map_switchbg2);
		} else if (mode == 1) {
			view.findViewById(R.id.switch_img2).setBackgroundResource(R.drawable.map_switchbg2);
		}
	}
	
	public interface SwitchDisplayListener {
		
		void onDisplayModeSelected(int mode);
	}

}
