/*
 * Always dismisses the loading dialog and closes the right window first. It then parses the JSON
 * array with PoiSearcher.toList and passes the points to showPoints. An error or an empty list
 * shows a toast instead.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.notice.Toaster;

import com.zenlano.map.PoiSearcher;

import org.json.JSONArray;

import java.util.ArrayList;

/** 停车位置：在地图上标出 */
final class StopCarPointsCallback implements ServerRequest.ResponseListener {
	private final RightFunView view;

	StopCarPointsCallback(RightFunView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		LoadingDialog.dismiss();
		view.hideRightWindow();
		ArrayList<MapLocation> points = response.error == null ? PoiSearcher.toList((JSONArray) response.data) : null;
		if (points == null || points.isEmpty()) {
			new Toaster().show(response.error != null ? response.error : "还没有停车位置");
			return;
		}
		// showPoints skips points whose coordinates do not parse.
		view.mapHelper.showPoints(points);
	}
}
