package com.zenlano.service.order;

import android.content.Context;
import android.os.Handler;

import com.zenlano.network.task.PostTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** 用户的订单（"orderFormList"）第 page 页：成功发 100，之后 getOrders、getNextPage 取结果。 */
public class OrderListTask extends PostTask {
	private final ArrayList<JSONObject> orders = new ArrayList<JSONObject>();
	private int totalPage;

	public OrderListTask(Handler handler, Context context, String userId, int page) {
		super(handler, context, 100, api("orderFormList"), fields("userID", userId, "page", String.valueOf(page)));
	}

	@Override
	protected void onData(Object data) {
		JSONObject result = (JSONObject) data;
		JSONArray list = result.optJSONArray("orders");
		for (int i = 0; list != null && i < list.length(); i++)
			orders.add(list.optJSONObject(i));
		totalPage = result.optInt("totalPage");
		super.onData(data);
	}

	public ArrayList<JSONObject> getOrders() {
		return orders;
	}

	/** 还有下一页时为 currentPage + 1，否则 -1 */
	public int getNextPage(int currentPage) {
		return totalPage > currentPage ? currentPage + 1 : -1;
	}
}
