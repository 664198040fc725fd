/*
 * Loads one restaurant's details, splitting the answer into the store object and its dish list for
 * the getters, then posts an empty 100.
 */
package com.zenlano.net.loader;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;

import org.json.JSONObject;

/** 餐厅详情（diningDetail）：100 后 getStoreInfo 是餐厅，getDishes 是推荐菜品 */
public class DiningInfoLoader extends RequestTask {
	private JSONObject storeInfo;
	private ArrayList<JSONObject> dishes = new ArrayList<JSONObject>();

	public DiningInfoLoader(Handler handler, Context context, String diningId) {
		super(handler, context, "diningDetail", "diningID", diningId);
	}

	@Override
	protected void onData(Object data) {
		JSONObject o = (JSONObject) data;
		// storeInfo stays null if the answer lacks it, while a missing dishes array gives an empty
		// list.
		storeInfo = o.optJSONObject("storeInfo");
		dishes = list(o.optJSONArray("dishes"));
		post(100, null);
	}

	public JSONObject getStoreInfo() {
		return storeInfo;
	}

	public ArrayList<JSONObject> getDishes() {
		return dishes;
	}
}
