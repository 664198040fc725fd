package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按关键字找商店（storeSearch）：100 后 getResults 是按区域排的商店 */
public class ShoppingSearchTask extends RequestTask {
	private List<JSONObject> results = new ArrayList<JSONObject>();

	public ShoppingSearchTask(Handler handler, Context context, String key) {
		super(handler, context, "storeSearch", "key", key);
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
