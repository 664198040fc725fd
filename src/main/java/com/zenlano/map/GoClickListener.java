/*
 * Hands a favourite back to the caller as a MapLocation: copies the item's fields, sets result
 * code 1222 with the point under the "data" extra, and finishes the activity that hosts the
 * clicked view.
 */
package com.zenlano.map;

import airport.api.bean.map.MapCollectItem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlano.map.floater.MapLocation;

/** 收藏行的“去这里”：把这个点交回地图（结果码 1222），从当前位置规划路线 */
final class GoClickListener implements View.OnClickListener {
	private final MapCollectItem item;

	GoClickListener(CollectMapPointActivity.PointAdapter adapter, MapCollectItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		MapLocation point = new MapLocation();
		point.uid = item.uid;
		point.name = item.name;
		point.address = item.address;
		// Numeric coordinates become strings by concatenating with "", because MapLocation stores
		// them as strings.
		point.latitude = item.latitude + "";
		point.longitude = item.longitude + "";
		// The view's context must be the Activity itself for this cast to succeed.
		Activity activity = (Activity) v.getContext();
		activity.setResult(1222, new Intent().putExtra("data", point));
		activity.finish();
	}
}
