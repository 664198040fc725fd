/*
 * Requests the flight update through FlightApi and turns the answered flight array into a list of
 * JSON objects sent under 111.
 */
package com.zenlano.net.task;

import android.content.Context;
import android.os.Handler;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;

import com.zenlano.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 航班更新：启动页共用的航班更新请求，回答到了发 111（obj 为 ArrayList&lt;JSONObject&gt;，每个带 flightID） */
public class FlightUpdateTask extends ServerTask {

	public FlightUpdateTask(Handler handler, Context context) {
		super(handler, context);
	}

	/** 共用请求的 callback 归启动页，这里用 listener 接回答 */
	@Override
	public void run() {
		// Offline is checked with NetworkUtil here rather than ServerTask's ConnectivityManager
		// check, and still reports 9999.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			handler.sendEmptyMessage(9999);
			return;
		}
		ServerRequest request = request();
		request.listener = this;
		request.start();
	}

	@Override
	ServerRequest request() {
		return FlightApi.getRequest("");
	}

	@Override
	void onAnswer(Object data) {
		JSONArray flights = (JSONArray) data;
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		// Elements that are not JSON objects become null entries.
		for (int i = 0; i < flights.length(); i++)
			list.add(flights.optJSONObject(i));
		handler.obtainMessage(111, list).sendToTarget();
	}
}
