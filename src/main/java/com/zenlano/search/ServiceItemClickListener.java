/*
 * Keeps the base onClick, which adds the row name as "title", but opens WebActivity with the row's
 * url.
 */
package com.zenlano.search;

import android.content.Intent;

import com.zenlano.web.WebActivity;

import org.json.JSONObject;

/** 服务结果行：打开服务页面（"url"） */
final class ServiceItemClickListener extends ShoppingItemClickListener {

	ServiceItemClickListener(SearchSortActivity activity, JSONObject item) {
		super(activity, item);
	}

	@Override
	Intent intent() {
		return new Intent(activity, WebActivity.class).putExtra("url", item.optString("url"));
	}
}
