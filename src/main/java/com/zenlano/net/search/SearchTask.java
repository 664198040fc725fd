/*
 * Runs the combined keyword search and splits the answer into a search time and four result lists:
 * flights parsed into FlightInfo objects, and shopping, food and service kept as JSON objects. The
 * getters read what the last answer stored, and an empty 100 tells the handler they are ready.
 */
package com.zenlano.net.search;

import airport.api.Serverimpl.bcia.model.flight.FlightInfo;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlano.network.task.RequestTask;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 综合搜索（searchAll_v1）：按关键字取航班、商店、餐饮、服务四组结果。
 * 结束时给 handler 发 100（成功，结果由 getter 取）、200（失败）或 9999（没有网络）。
 */
public class SearchTask extends RequestTask {
	private long searchTime;
	private ArrayList<FlightInfo> flightResults = new ArrayList<FlightInfo>();
	private ArrayList<JSONObject> shoppingResults = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> foodResults = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> serviceResults = new ArrayList<JSONObject>();

	public SearchTask(Handler handler, Context context, String key) {
		super(handler, context, "searchAll_v1", "key", key);
	}

	@Override
	protected void onData(Object data) {
		JSONObject result = (JSONObject) data;
		// Zero if the answer has no searchTime.
		searchTime = result.optLong("searchTime");
		// Gson parses the flights array's text; a missing array is read as "[]", so the list is
		// empty rather than null.
		flightResults = new Gson().fromJson(result.optJSONArray("flights") == null ? "[]" : result.optJSONArray("flights").toString(),
				new TypeToken<ArrayList<FlightInfo>>() {
				}.getType());
		// list tolerates a missing array and returns an empty list.
		shoppingResults = list(result.optJSONArray("shopping"));
		foodResults = list(result.optJSONArray("food"));
		serviceResults = list(result.optJSONArray("service"));
		post(100, null);
	}

	public long getSearchTime() {
		return searchTime;
	}

	public ArrayList<FlightInfo> getFlightResults() {
		return flightResults;
	}

	public ArrayList<JSONObject> getShoppingResults() {
		return shoppingResults;
	}

	public ArrayList<JSONObject> getFoodResults() {
		return foodResults;
	}

	public ArrayList<JSONObject> getServiceResults() {
		return serviceResults;
	}
}
