/*
 * Opens BaseMapActivity in mode "4" to mark one store on the map. The store's latitude, longitude,
 * uid, building id and floor are passed as extras. onClick starts the intent that the static
 * intent method builds, so other code in the package can build the same intent without a click.
 */
package com.zenlano.viewPager.food.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.floater.MapLocation;

/** 平面导航：在地图上标出这家店（BaseMapActivity 的模式 "4"，一个点）；餐饮和购物的店铺详情共用 */
public final class MapClickListener implements View.OnClickListener {
	private final Activity activity;
	private final MapLocation location;

	public MapClickListener(Activity activity, MapLocation location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(intent(activity, location));
	}

	/**
	 * Package-private and static, so the same extras can be reused without a listener instance.
	 */
	static Intent intent(Activity activity, MapLocation location) {
		Intent intent = new Intent(activity, BaseMapActivity.class);
		intent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
		intent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LAT", location.latitude);
		intent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_LOG", location.longitude);
		intent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_UID", location.uid);
		intent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_BUID", location.buildId);
		intent.putExtra("BASEMAP_ACTITITY_USUAL_TAG_FLOOR", location.floor);
		return intent;
	}
}
