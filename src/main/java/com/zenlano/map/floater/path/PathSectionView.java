/*
 * Steps through the first route line of a walking or indoor search result, one step at a time, in
 * a bottom strip with back and forward arrows. showResult picks the mode and shows the step at the
 * current stepIndex: the instruction text for walking, the floor id for indoor. The arrow clicks
 * move stepIndex within the active step list and refresh the text. A tap on the strip or its text
 * hands the stored result to the RouteClickListener. Because showResult reads stepIndex but never
 * resets it, setStepIndex has to come first, and the listener setters have to run before the
 * clicks that use them.
 */
package com.zenlano.map.floater.path;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.IndoorRouteLine;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenlano.R;

import java.util.List;

public class PathSectionView extends LinearLayout implements View.OnClickListener {
	/**
	 * 路线点击监听
	 * 
	 */
	private RouteClickListener clickListener;

	/**
	 * 切换监听
	 */
	public interface StepChangeListener {
		public void onStepChanged(SearchResult result, int index);
	}

	/**
	 * Set through setStepListener; it receives the stored result and the new step index.
	 */
	StepChangeListener listener;

	/**
	 * Picks which of the two step lists the arrows read; every showResult call sets it again.
	 */
	private boolean walkingMode = true;
	// 当前步骤序号
	private int stepIndex;

	// 路程操作提示文本
	private TextView instructionText;

	// 路线结果
	private SearchResult result;

	// 步行路线与室内路线的步骤
	private List<WalkingRouteLine.WalkingStep> walkingSteps;
	private List<IndoorRouteLine.IndoorRouteStep> indoorSteps;

	private final RelativeLayout root;

	public PathSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setGravity(Gravity.BOTTOM);

		root = (RelativeLayout) View.inflate(context,
				R.layout.map_pathplaview_bottom, null);
		// The fixed id 100 is what the first case in onClick matches, so a tap on the root behaves
		// like a tap on the instruction text.
		root.setId(100);

		instructionText = (TextView) root.findViewById(R.id.onpinTextView);
		addView(root, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		root.setOnClickListener(this);
		instructionText.setOnClickListener(this);
		root.findViewById(R.id.path_section_left_img).setOnClickListener(this);
		root.findViewById(R.id.path_section_right_img)
				.setOnClickListener(this);

		// Returning true consumes touches that reach this layout itself, so they do not fall
		// through to views behind it. Clicks on the child views are still dispatched to those
		// children.
		setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// 拦截触摸事件
				return true;
			}
		});
	}

	/**
	 * 显示搜索结果
	 * 
	 * @param result
	 */
	public final void showResult(SearchResult result) {
		if (result instanceof WalkingRouteResult) {
			walkingMode = true;
			this.result = (WalkingRouteResult) result;
			walkingSteps = ((WalkingRouteResult) result).getRouteLines().get(0)
					.getAllStep();
			// stepIndex keeps whatever value setStepIndex or earlier arrow clicks left, and it
			// must lie within the new step list's size.
			instructionText.setText(walkingSteps.get(stepIndex)
					.getInstructions());
		} else {
			this.result = (IndoorRouteResult) result;
			walkingMode = false;
			indoorSteps = ((IndoorRouteResult) result).getRouteLines().get(0)
					.getAllStep();
			instructionText.setText(indoorSteps.get(stepIndex).getFloorId());
		}
	}

	/**
	 * 设置步骤序号
	 * 
	 * @param index
	 */
	public final void setStepIndex(int index) {
		stepIndex = index;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on the root (id 100) or on the instruction text is handled the same way, and
		// nothing happens until showResult has stored a result.
		case 100:
		case R.id.onpinTextView:// 显示当前路线
			if (result != null) {
				clickListener.onRouteClick(result);
			}
			break;

		case R.id.path_section_left_img:// 后退
			// Going back from step 0 moves the index to -1, then clamps it to 0 and leaves the
			// text unchanged: 0 → -1 → 0.
			stepIndex--;
			if (stepIndex < 0) {
				stepIndex = 0;
			} else {
				if (walkingMode) {
					instructionText.setText(walkingSteps.get(stepIndex)
							.getInstructions());
				} else {
					instructionText.setText(indoorSteps.get(stepIndex)
							.getFloorId());
					// Only indoor steps report the change to listener.
					listener.onStepChanged(result, stepIndex);
				}
			}
			break;

		case R.id.path_section_right_img:// 下一个
			// Going forward past the end clamps to the last index. With 5 steps at index 4, the
			// index goes to 5 and back to 4, and the text stays as it was.
			stepIndex++;
			if (walkingMode) {
				int size = walkingSteps.size();
				if (stepIndex >= size) {
					stepIndex = size - 1;
				} else {
					instructionText.setText(walkingSteps.get(stepIndex)
							.getInstructions());
				}
			} else {
				int size = indoorSteps.size();
				if (stepIndex >= size) {
					stepIndex = size - 1;
				} else {
					instructionText
							.setText(indoorSteps.get(stepIndex).getFloorId());
					listener.onStepChanged(result, stepIndex);
				}

			}
			break;
		}
	}

	/**
	 * 设置室内路线换段监听
	 */
	public final void setStepListener(StepChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置路线点击监听
	 * 
	 * @param listener
	 */
	public final void setClickListener(RouteClickListener listener) {
		this.clickListener = listener;
	}

}
