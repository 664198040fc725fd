/*
 * Logs the outcome of the flight update request, either the error or the number of flights in the
 * returned array. It stores nothing.
 */
package com.zenlano.loading;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import com.zenlano.util.LogUtil;

import org.json.JSONArray;

/** 启动页占用的航班更新请求的接收者：记下更新的结果（航班本身由 FlightUpdateTask 发 111 存库） */
final class LoadingCallback implements ServerRequest.ResponseListener {
	LoadingCallback(LoadingActivity activity) {
	}

	@Override
	public void onResult(ServerResponse response) {
		// Data that is neither an error nor an array is ignored.
		if (response.error != null)
			LogUtil.debug("loading", "flight update failed: " + response.error);
		else if (response.data instanceof JSONArray)
			LogUtil.debug("loading", "flight update: " + ((JSONArray) response.data).length() + " flights");
	}
}
