/*
 * Registers itself as the map's click listener on construction. The floater converts the tapped
 * LatLng into a point, which is returned together with the activity's pointId.
 */
package com.zenlano.map.search;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.zenlano.map.BaseMapView;
import com.zenlano.map.floater.FloaterHost;

/** 地图选点：点一下地图，把那个点交回（结果码 120） */
public class PointSearch implements BaiduMap.OnMapClickListener {
	private final FloaterHost floater;

	public PointSearch(BaseMapView mapView, FloaterHost floater) {
		this.floater = floater;
		mapView.getBaiduMap().setOnMapClickListener(this);
	}

	@Override
	public void onMapClick(LatLng point) {
		Intent data = new Intent();
		data.putExtra("BASEMAP_CHOOSE_BACKE_KEY", floater.pointAt(point));
		data.putExtra("which_GOID", floater.activity.pointId);
		// The result is set before finish so that the caller receives it.
		floater.activity.setResult(120, data);
		floater.activity.finish();
	}
}
