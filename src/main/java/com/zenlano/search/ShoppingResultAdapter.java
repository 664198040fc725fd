/*
 * Shows store search results using the store list page's adapter and adds nothing of its own.
 */
package com.zenlano.search;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.zenlano.viewPager.shopping.detail.StoreListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/** 搜索到的商店：与列表页一样，区域标题行加店行 */
final class ShoppingResultAdapter extends StoreListAdapter {

	ShoppingResultAdapter(Context context, Handler handler, ListView listView, ArrayList<JSONObject> items) {
		// StoreListAdapter gets the same context, handler, list view and items.
		super(context, handler, listView, items);
	}
}
