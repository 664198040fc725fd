/*
 * Builds the outdoor display-mode popup: three entries, each given a click listener built from
 * this view, with the entry matching the constructor's index highlighted. The public listener
 * field is how a choice gets back, and the creator sets it. In RightFunOutDoorView, 2 selects the
 * default display, 0 overlook mode and any other value satellite.
 */
package com.zenlano.map.floater.rightfun.outdoor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlano.R;

/**
 * 室外 切换显示弹窗
 */
public class SwitchDisplayOutDoorView extends FrameLayout {

	// 切换监听
	/**
	 * 显示模式切换监听
	 */
	public interface DisplayModeListener {
		void onModeSelected(int index);
	}


	public DisplayModeListener listener;

	public SwitchDisplayOutDoorView(Context context, AttributeSet attrs,
			int which) {
		super(context, attrs);
		View view = View
				.inflate(context, R.layout.map_switch_display_outdoor, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Right gravity pins the content to the popup's right edge, which RightFunOutDoorView
		// sizes to end at the switch button.
		params.gravity = Gravity.RIGHT;
		addView(view, params);

		view.findViewById(R.id.switch1).setOnClickListener(
				new FirstModeClickListener(this));
		view.findViewById(R.id.switch2).setOnClickListener(
				new SecondModeClickListener(this));
		view.findViewById(R.id.switch3).setOnClickListener(
				new ThirdModeClickListener(this));
		// which picks the highlighted entry: 0, 1 or 2 mark switch_img1, switch_img2 or
		// switch_img3, and any other value leaves all three plain.
		if (which == 0) {
			view.findViewById(R.id.switch_img1).setBackgroundResource(
					R.drawable.map_switchbg2);
		} else if (which == 1) {
			view.findViewById(R.id.switch_img2).setBackgroundResource(
					R.drawable.map_switchbg2);
		} else if (which == 2) {
			view.findViewById(R.id.switch_img3).setBackgroundResource(
					R.drawable.map_switchbg2);
		}
	}

}
