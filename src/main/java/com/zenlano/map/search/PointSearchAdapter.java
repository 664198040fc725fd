/*
 * Behaves like MapSearchAdapter on the search bar and can also pass a list of points to the
 * floater for display.
 */
package com.zenlano.map.search;

import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;

/** 标点模式的搜索栏，并在地图上标出给的点 */
public class PointSearchAdapter extends MapSearchAdapter {

	public PointSearchAdapter(BaseMapActivity activity) {
		super(activity);
	}

	public final void showPoints(ArrayList<MapLocation> points) {
		activity.floater.showPoints(points);
	}
}
