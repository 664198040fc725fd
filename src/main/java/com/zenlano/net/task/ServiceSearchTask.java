/*
 * Searches services by keyword, appends each returned object to the results list, and signals with
 * an empty 100 that getResults can be read.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按关键字找服务（serverSearch）：100 后 getResults 是找到的服务 {name, url, text} */
public class ServiceSearchTask extends ServerTask {
	private final String keyword;
	/**
	 * Final and only appended to, so each answer adds to it.
	 */
	private final ArrayList<JSONObject> results = new ArrayList<JSONObject>();

	public ServiceSearchTask(Handler handler, Context context, String keyword) {
		super(handler, context);
		this.keyword = keyword;
	}

	@Override
	ServerRequest request() {
		return new ServerRequest("serverSearch", new String[] { "keyword" }, new String[] { keyword });
	}

	@Override
	void onAnswer(Object data) {
		JSONArray list = (JSONArray) data;
		// data must be a JSONArray here; non-object entries are stored as null.
		for (int i = 0; i < list.length(); i++)
			results.add(list.optJSONObject(i));
		handler.sendEmptyMessage(100);
	}

	public ArrayList<JSONObject> getResults() {
		return results;
	}
}
