package com.zenlano.shopingandfood.search;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenlano.R;

import java.util.ArrayList;

/** 最近搜索过的词，一行一个 */
final class BusinessSearchAdapter extends ArrayAdapter<String> {

	BusinessSearchAdapter(Context context, ArrayList<String> keywords) {
		super(context, R.layout.business_search_history_item, R.id.tv_keyword, keywords);
	}
}
