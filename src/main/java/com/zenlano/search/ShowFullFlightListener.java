/*
 * Swaps the shortened flight list for every flight in SearchSortActivity's shared results, then
 * hides its own button.
 */
package com.zenlano.search;

import android.view.View;

/** 显示全部航班结果 */
final class ShowFullFlightListener implements View.OnClickListener {
	private final SearchSortActivity activity;

	ShowFullFlightListener(SearchSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clearing first keeps flights already shown from appearing twice.
		activity.flightAdapter.clear();
		for (int i = 0; i < SearchSortActivity.flightResults.size(); i++)
			activity.flightAdapter.add(SearchSortActivity.flightResults.get(i));
		activity.flightAdapter.notifyDataSetChanged();
		v.setVisibility(View.GONE);
	}
}
