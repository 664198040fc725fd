/*
 * Sends start and end to the server's mapPath request behind a loading dialog. The callback turns
 * the returned sections into a Baidu indoor or walking route result. Both points are marked on the
 * map before the result goes to the floater, together with the building name for indoor routes.
 */
package com.zenlano.map.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.notice.Toaster;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.IndoorRouteLine;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenlano.map.BaseMapView;
import com.zenlano.map.floater.FloaterHost;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.map.resource.MapResources;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 路线规划：服务器按路网算出两点间的最短路（分段），全程在一座楼里的作室内路线，其余作步行路线，
 * 交给路线面板显示；没有路线时只提示。
 */
public class RoadSearch {
	private final BaseMapView mapView;
	private final FloaterHost floater;

	public RoadSearch(BaseMapView mapView, FloaterHost floater) {
		this.mapView = mapView;
		this.floater = floater;
	}

	public final void search(final MapLocation start, final MapLocation end) {
		// Both points are stored before the request is sent, so the floater holds them even when
		// the request fails.
		floater.setStartPoint(start);
		floater.setEndPoint(end);
		// Names and values are matched by index, so both arrays must keep the same order.
		ServerRequest request = new ServerRequest("mapPath",
				new String[] { "startLat", "startLng", "startFloor", "endLat", "endLng", "endFloor" },
				new String[] { start.latitude, start.longitude, start.floor, end.latitude, end.longitude, end.floor });
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				// The dialog is dismissed first so that it also closes on the error path.
				LoadingDialog.dismiss();
				if (response.error != null) {
					new Toaster().show(response.error);
					return;
				}
				showRoute((JSONObject) response.data, start, end);
			}
		};
		LoadingDialog.show(floater.activity);
		request.execute();
	}

	private void showRoute(JSONObject path, MapLocation start, MapLocation end) {
		JSONArray sections = path.optJSONArray("sections");
		// A missing duration or distance reads as 0.
		int duration = path.optInt("duration");
		int distance = path.optInt("distance");
		SearchResult result;
		// Stays null for walking routes. For indoor routes, the last section's building wins.
		String building = null;
		if (path.optBoolean("indoor")) {
			IndoorRouteResult indoor = new IndoorRouteResult();
			IndoorRouteLine line = new IndoorRouteLine(duration, distance);
			for (int i = 0; i < sections.length(); i++) {
				// Adds one step per section, holding only that section's floor.
				line.getAllStep().add(new IndoorRouteLine.IndoorRouteStep(sections.optJSONObject(i).optString("floor")));
				building = sections.optJSONObject(i).optString("building");
			}
			indoor.getRouteLines().add(line);
			result = indoor;
		} else {
			WalkingRouteResult walking = new WalkingRouteResult();
			WalkingRouteLine line = new WalkingRouteLine(duration, distance);
			for (int i = 0; i < sections.length(); i++)
				line.getAllStep().add(new WalkingRouteLine.WalkingStep(sections.optJSONObject(i).optString("instruction")));
			walking.getRouteLines().add(line);
			result = walking;
		}
		mark(start);
		mark(end);
		floater.showRoute(result, building);
	}

	/** 起终点的标记，退出路线时清掉 */
	private void mark(MapLocation p) {
		// parseDouble throws NumberFormatException on text that is not a number and
		// NullPointerException on null. Both are RuntimeExceptions and are caught below.
		try {
			mapView.addOverlay(new MarkerOptions().position(new LatLng(Double.parseDouble(p.latitude),
					Double.parseDouble(p.longitude))).icon(MapResources.getInstance().marker), true);
		} catch (RuntimeException e) {
			// 没有坐标的点不标
		}
	}
}
