/*
 * Receives the SearchResult of the route the user tapped.
 */
package com.zenlano.map.floater.path;

import com.baidu.mapapi.search.core.SearchResult;

/** 点了路线（总览或分段） */
public interface RouteClickListener {
	void onRouteClick(SearchResult result);
}
