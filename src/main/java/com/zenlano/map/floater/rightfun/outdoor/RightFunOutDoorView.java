/*
 * Provides the outdoor map's right-hand button bar: a display-mode switch, a traffic toggle and a
 * place-collection button. bindHost must run before any click, because it takes the activity from
 * the FloaterHost, finds the floating container in that activity and wires the buttons. The switch
 * button opens a SwitchDisplayOutDoorView in that container, positioned against the button. The
 * chosen mode comes back through onModeSelected, which hides the container and applies the mode to
 * the activity's map view.
 */
package com.zenlano.map.floater.rightfun.outdoor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlano.R;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.CollectMapPointActivity;
import com.zenlano.map.floater.FloaterHost;

/**
 * 室外地图 右侧功能条
 * 
 */
public class RightFunOutDoorView extends FrameLayout implements View.OnClickListener,SwitchDisplayOutDoorView.DisplayModeListener {
	private ImageView trafficButton;// 交通
	private View switchDisplayButton;// 切换地图显示
	private View collectButton;// 地点收藏

	// 切换图层容器
	public FrameLayout container;

	private View rootView;// 右侧功能条主视图

	private BaseMapActivity activity;

	private Context context;

	public RightFunOutDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Only inflated here; its buttons are found and wired later in bindHost.
		rootView = View.inflate(context, R.layout.map_right_fun_outdoor, null);
		addView(rootView);
	}

	public final void bindHost(FloaterHost host) {
		activity = host.activity;
		container = (FrameLayout) activity.findViewById(R.id.float_right_window);
		container.setOnTouchListener(new ContainerTouchListener(this));
		switchDisplayButton = rootView.findViewById(R.id.switch_display);
		switchDisplayButton.setOnClickListener(this);
		trafficButton = (ImageView) rootView.findViewById(R.id.traffic);
		trafficButton.setOnClickListener(this);
		collectButton = rootView.findViewById(R.id.collect);
		collectButton.setOnClickListener(this);
	}

	/**
	 * Removes the popup as well as hiding it, so the next open of the switch popup starts from an
	 * empty container.
	 */
	public final void hide() {
		container.setVisibility(View.GONE);
		container.removeAllViews();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.switch_display:// 切换地图显示
			// The popup's width is the button's left edge in screen coordinates, so it fills the
			// space left of the button when the container starts at the screen's left edge. Its
			// top margin is the button's top minus the visible frame's top: a button at y 400
			// under a frame starting at 50 gives a margin of 350.
			Rect outRect = new Rect();
			switchDisplayButton.getGlobalVisibleRect(outRect);// 获取按钮位置
			// 窗口可见区域
			Rect targetRect = new Rect();
			Window window = activity.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(targetRect);// 获取窗口可见区域
			// 当前显示模式
			int index = 1;
			if(activity.mapView.isDefaultDisplay()){
				index = 2;
			}else{
				if (!activity.mapView.isSatelliteMode()) { 
					index = 0;
				}
			}
			
			SwitchDisplayOutDoorView view = new SwitchDisplayOutDoorView(
					context, null, index);
			view.listener = this;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					outRect.left, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, outRect.top - targetRect.top, 0, 0);
			// Views added on earlier opens are not removed here; hide and the other two buttons
			// are what clear the container.
			container.addView(view, params);
			container.setVisibility(View.VISIBLE);
			break;

		case R.id.traffic:// 实时交通
			container.removeAllViews();
			// Toggles the traffic layer; the icon shows the new state.
			if (activity.mapView.toggleTraffic()) {
				trafficButton.setImageResource(R.drawable.map_rightfun7);
			} else {
				trafficButton.setImageResource(R.drawable.map_rightfun6);
			}
			break;

		case R.id.collect:// 地点收藏
			container.removeAllViews();
			Intent intent = new Intent(activity, CollectMapPointActivity.class);
			// The result of this activity goes to the host activity's onActivityResult with
			// request code 0.
			activity.startActivityForResult(intent, 0);
			break;
		}
	}


	/**
	 * 切换图层回调
	 */
	@Override
	public final void onModeSelected(int index) {
		// Hiding first removes the popup whichever mode was chosen. The index values mirror the
		// ones onClick passes to the popup: 2 is the default display.
		hide();
		// 切换图层
		if (index == 2) {
			activity.mapView.setDefaultDisplay(true);// 显示室内地图
		} else {
			// Any index other than 2 counts as an outdoor mode: 0 the plain map, else satellite.
			if (index == 0)
				activity.mapView.setOverlookMode(true);
			else
				activity.mapView.setSatelliteMode();
		}
	}

}
