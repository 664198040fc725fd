/*
 * Loads one store's detail and its recommended goods and keeps both in fields. It then posts 100
 * with no payload, so the handler reads the results through the getters.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

/** 商店详情（storeDelail）：100 后 getStoreDetail 是商店，getRecommendList 是推荐商品 */
public class StoreDetailLoader extends RequestTask {
	private JSONObject detail;
	/**
	 * Starts as an empty list, so a read before onData sees no items rather than null.
	 */
	private ArrayList<JSONObject> recommend = new ArrayList<JSONObject>();

	public StoreDetailLoader(Handler handler, Context context, String storeId) {
		super(handler, context, "storeDelail", "storeID", storeId);
	}

	@Override
	protected void onData(Object data) {
		JSONObject o = (JSONObject) data;
		detail = o.optJSONObject("storeDetail");
		recommend = list(o.optJSONArray("recommend"));
		post(100, null);
	}

	public JSONObject getStoreDetail() {
		return detail;
	}

	public ArrayList<JSONObject> getRecommendList() {
		return recommend;
	}
}
