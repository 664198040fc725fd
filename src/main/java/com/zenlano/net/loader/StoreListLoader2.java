/*
 * Loads the restaurant list for a team number and kind id, keeps it in received order for
 * getStores, and posts an empty 100.
 */
package com.zenlano.net.loader;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 某航站楼、某类的餐厅（diningList）：100 后 getStores 是按区域排的餐厅 */
public class StoreListLoader2 extends RequestTask {
	private List<JSONObject> stores = new ArrayList<JSONObject>();

	public StoreListLoader2(Handler handler, Context context, int team, String kindId) {
		// team is sent as text, for example 2 as "2".
		super(handler, context, "diningList", "team", team + "", "kindId", kindId);
	}

	@Override
	protected void onData(Object data) {
		stores = list((JSONArray) data);
		post(100, null);
	}

	public List<JSONObject> getStores() {
		return stores;
	}
}
