/*
 * Forwards a click to PathBaseInfoView's listener with the SearchResult fixed when this listener
 * was built, and ignores the click while no listener is set.
 */
package com.zenlano.map.floater.path;

import android.view.View;

import com.baidu.mapapi.search.core.SearchResult;

final class PathInfoClickListener implements View.OnClickListener {
	private final PathBaseInfoView view;
	private final SearchResult result;

	PathInfoClickListener(PathBaseInfoView view, SearchResult result) {
		this.view = view;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null)
			view.listener.onRouteClick(result);
	}
}
