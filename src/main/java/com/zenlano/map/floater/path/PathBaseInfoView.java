/*
 * Shows a summary strip, aligned to the bottom, for the first route line of a route search result:
 * the estimated time in minutes and the walking distance in metres. A walking result fills
 * walkingSteps and any other result fills indoorSteps. Each showResult call then attaches a
 * PathInfoClickListener, built from this view and that result, to the inflated row, so taps on the
 * strip are handled there. setListener only stores the RouteClickListener in a package-private
 * field.
 */
package com.zenlano.map.floater.path;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.IndoorRouteLine;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenlano.R;

import java.util.List;

public class PathBaseInfoView extends LinearLayout {
	// 步行时间
	private TextView timeText;
	// 步行距离
	private TextView distanceText;
	// 路程
	private List<WalkingRouteLine.WalkingStep> walkingSteps;
	private List<IndoorRouteLine.IndoorRouteStep> indoorSteps;
	// 监听
	RouteClickListener listener;
	View view;

	public PathBaseInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.BOTTOM);
		// Inflated without a parent and then added with full width and wrapped height, so these
		// params replace the layout root's own.
		view = View.inflate(context, R.layout.map_pathbaseinfo_view, null);
		timeText = (TextView) view.findViewById(R.id.path_base_time);
		distanceText = (TextView) view.findViewById(R.id.path_base_long);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		addView(view, params);

	}

	/**
	 * 显示搜索结果
	 * 
	 * @param result
	 */
	public final void showResult(SearchResult result) {
		// Any result that is not a WalkingRouteResult is cast to IndoorRouteResult, and only the
		// first route line is read. The duration shown in minutes is truncated by integer
		// division: 754 / 60 gives 12.
		if (result instanceof WalkingRouteResult) {
			walkingSteps = ((WalkingRouteResult) result).getRouteLines().get(0)
					.getAllStep();
			timeText.setText("约"
					+ ((WalkingRouteResult) result).getRouteLines().get(0)
							.getDuration() / 60 + "分钟");
			distanceText.setText("约"
					+ ((WalkingRouteResult) result).getRouteLines().get(0)
							.getDistance() + "米（步行距离）");
		} else {
			indoorSteps = ((IndoorRouteResult) result).getRouteLines().get(0)
					.getAllStep();
			timeText.setText("约"
					+ ((IndoorRouteResult) result).getRouteLines().get(0)
							.getDuration() / 60 + "分钟");
			distanceText.setText("约"
					+ ((IndoorRouteResult) result).getRouteLines().get(0)
							.getDistance() + "米（步行距离）");
		}
		// Each call replaces the previous click listener, so a tap on the strip acts on the most
		// recent result.
		view.setOnClickListener(new PathInfoClickListener(this, result));
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public final void setListener(RouteClickListener listener) {
		this.listener = listener;
	}
}
