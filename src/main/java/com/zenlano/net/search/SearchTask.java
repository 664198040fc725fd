package com.zenlano.net.search;

import airport.api.Serverimpl.bcia.model.flight.FlightInfo;
import airport.api.client.ClientConfig;

import android.content.Context;
import android.os.Handler;

import cn.norvedex.kit.network.ServerAddress;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlano.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 综合搜索（searchAll_v1）：按关键字取航班、商店、餐饮、服务四组结果。
 * 结束时给 handler 发 100（成功，结果由 getter 取）、200（失败）或 9999（没有网络）。
 */
public class SearchTask implements Runnable {
	private final Handler handler;
	private final Context context;
	private final String key;
	private long searchTime;
	private ArrayList<FlightInfo> flightResults = new ArrayList<FlightInfo>();
	private ArrayList<JSONObject> shoppingResults = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> foodResults = new ArrayList<JSONObject>();
	private ArrayList<JSONObject> serviceResults = new ArrayList<JSONObject>();

	public SearchTask(Handler handler, Context context, String key) {
		this.handler = handler;
		this.context = context;
		this.key = key;
	}

	@Override
	public void run() {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			handler.sendEmptyMessage(9999);
			return;
		}
		try {
			String url = ServerAddress.of(ClientConfig.getInstance().getApiConfig().getServerUrl() + "/api/searchAll_v1");
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(("key=" + URLEncoder.encode(key, "UTF-8")).getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				body.write(buf, 0, n);
			conn.disconnect();
			JSONObject reply = new JSONObject(body.toString("UTF-8"));
			JSONObject data = reply.optJSONObject("data");
			if (data == null) {
				handler.sendEmptyMessage(200);
				return;
			}
			searchTime = data.optLong("searchTime");
			flightResults = new Gson().fromJson(data.optJSONArray("flights").toString(),
					new TypeToken<ArrayList<FlightInfo>>() {
					}.getType());
			shoppingResults = list(data.optJSONArray("shopping"));
			foodResults = list(data.optJSONArray("food"));
			serviceResults = list(data.optJSONArray("service"));
			handler.sendEmptyMessage(100);
		} catch (Exception e) {
			handler.sendEmptyMessage(200);
		}
	}

	private static ArrayList<JSONObject> list(JSONArray array) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optJSONObject(i));
		return list;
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
