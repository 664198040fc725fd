/*
 * Toasts a server error, then gives the list either the parsed places or null.
 */
package com.zenlano.map.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.notice.Toaster;

import com.zenlano.map.PoiSearcher;

import org.json.JSONArray;

/** 地点搜索的回答交给列表 */
final class PoiResultCallback implements ServerRequest.ResponseListener {
	private final PoisearchList list;

	PoiResultCallback(PoisearchList list) {
		this.list = list;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null)
			new Toaster().show(response.error);
		// Null tells the list that the search failed. On success, the response data must be a
		// JSONArray for PoiSearcher.toList.
		list.onResults(response.error == null ? PoiSearcher.toList((JSONArray) response.data) : null);
	}
}
