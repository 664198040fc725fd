/*
 * All row building comes from StoreListAdapter; this subclass only gives food search results their
 * own type and passes the arguments through unchanged.
 */
package com.zenlano.search;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import com.zenlano.viewPager.shopping.detail.StoreListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/** 搜索到的餐厅：与列表页一样，区域标题行加店行 */
final class FoodResultAdapter extends StoreListAdapter {

	FoodResultAdapter(Context context, Handler handler, ListView listView, ArrayList<JSONObject> items) {
		super(context, handler, listView, items);
	}
}
