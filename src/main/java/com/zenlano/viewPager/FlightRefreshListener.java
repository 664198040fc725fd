/*
 * Connects pull-to-refresh on the detail scroll view to FlightDetailActivity.reloadFlightDetail
 * for this activity.
 */
package com.zenlano.viewPager;

import com.zenlano.customWidget.elasticScrollView.ElasticScrollView;

/** 下拉刷新：重新取航班详情 */
final class FlightRefreshListener implements ElasticScrollView.OnRefreshListener {
	private final FlightDetailActivity activity;

	FlightRefreshListener(FlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		FlightDetailActivity.reloadFlightDetail(activity);
	}
}
