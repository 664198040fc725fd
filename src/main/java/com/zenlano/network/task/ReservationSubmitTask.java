/*
 * Submits a goods reservation and passes the server's data object to the handler as message 100,
 * with no change.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import org.json.JSONArray;

/** 商品预订（addGoodsOrder）：100 的 obj 是 {orderID, total, message}，200 的 obj 是 {message} */
public class ReservationSubmitTask extends RequestTask {

	public ReservationSubmitTask(Handler handler, Context context, String storeId, JSONArray goodsIds,
			JSONArray numbers, String name, String userId, String mobile, String code, String time) {
		// Each array is sent as its JSON text, so goodsIds [3,5] becomes the string "[3,5]".
		super(handler, context, "addGoodsOrder", "storeID", storeId, "goodsIDs", String.valueOf(goodsIds),
				"numbers", String.valueOf(numbers), "name", name, "userID", userId, "mobile", mobile, "code", code,
				"time", time);
	}

	@Override
	protected void onData(Object data) {
		post(100, data);
	}
}
