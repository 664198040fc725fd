/*
 * Searches restaurants by keyword, keeps the returned array as JSON objects for getResults, and
 * posts an empty 100; subclasses reuse it for other keyword searches.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按关键字找餐厅（diningSearch）：100 后 getResults 是按区域排的餐厅 */
public class FoodSearchTask extends RequestTask {
	private List<JSONObject> results = new ArrayList<JSONObject>();

	public FoodSearchTask(Handler handler, Context context, String key) {
		this(handler, context, "diningSearch", key);
	}

	/** 别的按关键字的搜索：name 为请求 */
	FoodSearchTask(Handler handler, Context context, String name, String key) {
		// The keyword is always sent under "key", whatever the request name.
		super(handler, context, name, "key", key);
	}

	@Override
	protected void onData(Object data) {
		results = list((JSONArray) data);
		post(100, null);
	}

	public List<JSONObject> getResults() {
		return results;
	}
}
