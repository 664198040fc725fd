/*
 * Animates the activity's map back to BaseMapView's shared saved status, doing nothing when no
 * status is saved or the activity is finishing.
 */
package com.zenlano.map;

import com.baidu.mapapi.map.MapStatusUpdateFactory;

/** 普通地图回到前台后恢复上次保存的地图状态 */
final class MapResumeRunnable implements Runnable {
	private final BaseMapActivity activity;

	MapResumeRunnable(BaseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (BaseMapView.sharedMapStatus != null && !activity.isFinishing())
			activity.mapView.getBaiduMap().animateMapStatus(
					MapStatusUpdateFactory.newMapStatus(BaseMapView.sharedMapStatus));
	}
}
