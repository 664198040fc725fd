package com.zenlano.shopingandfood.search;

import android.view.View;
import android.widget.AdapterView;

/** 结果列表里的一个词：按它搜索 */
final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	private final BusinesSearchActivity activity;

	SearchResultItemClickListener(BusinesSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onKeywordClick(String.valueOf(parent.getItemAtPosition(position)));
	}
}
