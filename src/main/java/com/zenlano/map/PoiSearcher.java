/*
 * Wraps place queries to the server in callbacks. search(query, around) returns nearby matches to
 * searchCallback. The point methods search(point), confirmPoint and pickPoint all go through
 * nearest, which writes an address onto the point and passes it to a different listener for each
 * method. loadDetail fills in a missing name and address. Each call sends one request and answers
 * from its response callback, and JSON arrays are turned into points by toList. Listeners are
 * fields read when the response arrives; confirmListener, pickListener and detailCallback must be
 * set first, because they are called without a null check.
 */
package com.zenlano.map;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.ApiRequests;
import airport.api.Serverimpl.bcia.PoiRequests;

import com.zenlano.map.floater.MapLocation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索：关键字搜周边（search）、查一个点最近的地点作地址（search(point)、confirmPoint、pickPoint）、
 * 补全一个地点的名称和地址（loadDetail）。回答都在主线程上交回。
 */
public class PoiSearcher {

	/** 搜索结果（ArrayList，出错时为 null） */
	public interface SearchCallback {
		void onResults(List<MapLocation> results);
	}

	public interface DetailCallback {
		void onPoiLoaded(MapLocation poi);
	}

	public interface PoiCallback {
		void bindPoi(MapLocation poi);
	}

	public interface PointSelectListener {
		void onPointPicked(MapLocation point);
	}

	public interface ConfirmListener {
		void onPointConfirmed(MapLocation point);
	}

	/**
	 * Unlike the public listener fields, this one is set only through setCallback.
	 */
	private SearchCallback searchCallback;
	public PoiCallback callback;
	public DetailCallback detailCallback;
	public ConfirmListener confirmListener;
	public PointSelectListener pickListener;

	public final void setCallback(SearchCallback callback) {
		searchCallback = callback;
	}

	/** around 周边的、名称或类别含 query 的地点，近的在前 */
	public final void search(String query, MapLocation around) {
		ServerRequest request = PoiRequests.create(query, around.longitude, around.latitude, "");
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				// On error the callback gets null rather than an empty list, so failure and "no
				// matches" differ; with no searchCallback the result is dropped.
				if (searchCallback != null)
					searchCallback.onResults(response.error == null ? toList((JSONArray) response.data) : null);
			}
		};
		request.execute();
	}

	/** 长按的点：地址取最近的地点 */
	public final void search(final MapLocation point) {
		nearest(point, new PoiCallback() {
			@Override
			public void bindPoi(MapLocation poi) {
				// The public callback field is read at response time, so it may be set after
				// calling search; if it is null, the point is dropped.
				if (callback != null)
					callback.bindPoi(poi);
			}
		});
	}

	/** 室内选的点：最近的地点 */
	public final void confirmPoint(MapLocation point) {
		nearest(point, new PoiCallback() {
			@Override
			public void bindPoi(MapLocation poi) {
				confirmListener.onPointConfirmed(poi);
			}
		});
	}

	/** 室外选的点 */
	public final void pickPoint(MapLocation point) {
		nearest(point, new PoiCallback() {
			@Override
			public void bindPoi(MapLocation poi) {
				pickListener.onPointPicked(poi);
			}
		});
	}

	/** 补全名称和地址：有 uid 的向服务器要详情，其余原样交回 */
	public final void loadDetail(final MapLocation poi) {
		// Answers at once, without a request, when uid is null or empty, or when name and address
		// are both already known.
		if (poi.uid == null || poi.uid.length() == 0 || (poi.name != null && poi.address != null)) {
			detailCallback.onPoiLoaded(poi);
			return;
		}
		ServerRequest request = ApiRequests.poiDetail(poi.uid, poi.latitude, poi.longitude, poi.floor, poi.name);
		request.dataType = null;
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				if (response.error == null) {
					JSONObject o = (JSONObject) response.data;
					// optString falls back to the current value, so a missing key keeps the old
					// name or address; on error both stay and the callback still fires.
					poi.name = o.optString("name", poi.name);
					poi.address = o.optString("address", poi.address);
				}
				detailCallback.onPoiLoaded(poi);
			}
		};
		request.execute();
	}

	/** 点的地址取同楼同层最近的地点（"名称附近"），没有时为坐标 */
	private void nearest(final MapLocation point, final PoiCallback done) {
		// Mutates point in place and passes that same object to done. Null floor and building are
		// sent as "", with an empty keyword. The first result is treated as nearest; buildId is
		// copied from it only when the point had none.
		String floor = point.floor == null ? "" : point.floor;
		String build = point.buildId == null ? "" : point.buildId;
		ServerRequest request = PoiRequests.create("", point.longitude, point.latitude, floor, build);
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				List<MapLocation> found = response.error == null ? toList((JSONArray) response.data) : null;
				if (found != null && !found.isEmpty()) {
					point.address = found.get(0).name + "附近";
					if (point.buildId == null)
						point.buildId = found.get(0).buildId;
				} else {
					point.address = point.latitude + "," + point.longitude;
				}
				done.bindPoi(point);
			}
		};
		request.execute();
	}

	/**
	 * A null array gives an empty list. optString returns "" for absent keys, so missing fields
	 * become empty strings, not null. Longitude is mirrored into coordX and latitude into coordY.
	 */
	public static ArrayList<MapLocation> toList(JSONArray array) {
		ArrayList<MapLocation> list = new ArrayList<MapLocation>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			MapLocation p = new MapLocation();
			p.uid = o.optString("uid");
			p.name = o.optString("name");
			p.address = o.optString("address");
			p.latitude = o.optString("latitude");
			p.longitude = o.optString("longitude");
			p.floor = o.optString("floor");
			p.buildId = o.optString("buildId");
			p.coordX = p.longitude;
			p.coordY = p.latitude;
			list.add(p);
		}
		return list;
	}
}
