/*
 * Looks up bus routes between a departure and an arrival, keeps the answer's prompt and route list
 * for the getters, and sends 100 with the whole answer object.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 按出发地和目的地找巴士线路（trafficSearch）：100 时 obj 是回答，getPrompt/getResults 可读 */
public class BusSearchTask extends ServerTask {
	private final String depart, arrive;
	private String prompt = "";
	private final ArrayList<JSONObject> results = new ArrayList<JSONObject>();

	public BusSearchTask(Handler handler, Context context, String depart, String arrive) {
		super(handler, context);
		this.depart = depart;
		this.arrive = arrive;
	}

	@Override
	ServerRequest request() {
		return new ServerRequest("trafficSearch", new String[] { "depart", "arrive" }, new String[] { depart, arrive });
	}

	@Override
	void onAnswer(Object data) {
		JSONObject answer = (JSONObject) data;
		// Stays empty when the answer has no prompt.
		prompt = answer.optString("prompt", "");
		JSONArray list = answer.optJSONArray("results");
		// Routes are appended to the one final list, so a missing results array adds nothing and a
		// second answer would add to the first.
		for (int i = 0; list != null && i < list.length(); i++)
			results.add(list.optJSONObject(i));
		handler.obtainMessage(100, answer).sendToTarget();
	}

	public String getPrompt() {
		return prompt;
	}

	public ArrayList<JSONObject> getResults() {
		return results;
	}
}
