/*
 * Fetches the stores for one team and kind and keeps the decoded list. It then posts 100 with no
 * payload, and readers call getStoreList afterwards.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 某航站楼、某类的商店（storeList）：100 后 getStoreList 是按区域排的商店 */
public class StoreListLoader extends RequestTask {
	private List<JSONObject> stores = new ArrayList<JSONObject>();

	public StoreListLoader(Handler handler, Context context, int team, String kindId) {
		// The team number is sent as decimal text, so 2 becomes "2".
		super(handler, context, "storeList", "team", team + "", "kindId", kindId);
	}

	@Override
	protected void onData(Object data) {
		stores = list((JSONArray) data);
		post(100, null);
	}

	public List<JSONObject> getStoreList() {
		return stores;
	}
}
