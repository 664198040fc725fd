/*
 * Sends every search-bar action except back to one step: it opens SearchAllActivity with the
 * floater's current point and that point's floor as extras. Back finishes the activity.
 */
package com.zenlano.map.search;

import android.content.Intent;

import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.back.TopBackSearchView;
import com.zenlano.map.floater.MapLocation;

/** 地图的搜索栏：打开地点搜索，以我的位置（或地图中心）为中心 */
public class MapSearchAdapter implements TopBackSearchView.SearchListener {
	protected final BaseMapActivity activity;

	public MapSearchAdapter(BaseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearchClick() {
		MapLocation point = activity.floater.currentPoint();
		Intent intent = new Intent(activity, SearchAllActivity.class);
		intent.putExtra("MYPOINT", point);
		intent.putExtra("SEAARCHfloorID", point.floor);
		activity.startActivity(intent);
	}

	@Override
	public void onQuerySubmit(String query) {
		// The typed query is not forwarded, so submitting only opens the search screen.
		onSearchClick();
	}

	@Override
	public void onVoiceClick() {
		onSearchClick();
	}

	@Override
	public void onBackClick() {
		activity.finish();
	}
}
