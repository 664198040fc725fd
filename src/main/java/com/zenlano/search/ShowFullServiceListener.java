/*
 * Opens the service search result screen for the current search key when its view is tapped.
 */
package com.zenlano.search;

import android.content.Intent;
import android.view.View;

/** 全部服务结果：服务搜索结果页 */
final class ShowFullServiceListener implements View.OnClickListener {
	private final SearchSortActivity activity;

	ShowFullServiceListener(SearchSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchResultListForServiceActivity.class);
		// The key is passed in the searchKey extra.
		intent.putExtra("searchKey", activity.searchKey);
		activity.startActivity(intent);
	}
}
