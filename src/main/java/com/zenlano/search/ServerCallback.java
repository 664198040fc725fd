/*
 * Fills the hot keyword list from a server reply. The words are kept in the static
 * SearchShoppingAndFoodActivity.keywords. The KeywordsFlow is looked up and stored on the
 * activity, cleared, given the activity as its listener, then filled again.
 */
package com.zenlano.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.R;

import java.util.ArrayList;

/** 热门搜索词的回答：记进 keywords，放进页面的 KeywordsFlow（点一个词由页面的 onClick 搜索） */
final class ServerCallback implements ServerRequest.ResponseListener {
	private final SearchShoppingAndFoodActivity activity;

	ServerCallback(SearchShoppingAndFoodActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null || response.data == null)
			return;
		ArrayList<String> words = (ArrayList<String>) response.data;
		SearchShoppingAndFoodActivity.keywords = words.toArray(new String[words.size()]);
		activity.keywordsFlow = (KeywordsFlow) activity.findViewById(R.id.keywordsFlow);
		activity.keywordsFlow.removeAllViews();
		// The listener is set before addKeywords, so each new TextView picks it up when created.
		activity.keywordsFlow.setOnItemClickListener(activity);
		SearchShoppingAndFoodActivity.addKeywords(activity.keywordsFlow, SearchShoppingAndFoodActivity.keywords);
	}
}
