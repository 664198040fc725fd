package com.zenlano.shopingandfood.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import java.util.ArrayList;

/** 热门搜索词的回答：交给搜索页显示 */
final class SearchKeywordsListener implements ServerRequest.ResponseListener {
	private final BusinesSearchActivity activity;

	SearchKeywordsListener(BusinesSearchActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ServerResponse response) {
		if (response.error == null && response.data != null)
			activity.showRecentKeywords((ArrayList<String>) response.data);
	}
}
