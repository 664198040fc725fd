/*
 * Loads one goods item, splitting the answer into the goods object and its parameter list for the
 * getters, then posts an empty 100.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import org.json.JSONObject;

/** 商品详情（goodsDetail）：100 后 getGoodsInfo 是商品与所在商店，getParamList 是参数 {paramName, paramText} */
public class GoodsDataLoader extends RequestTask {
	private JSONObject goodsInfo;
	private ArrayList<JSONObject> params = new ArrayList<JSONObject>();

	public GoodsDataLoader(Handler handler, Context context, String goodsId) {
		super(handler, context, "goodsDetail", "goodsID", goodsId);
	}

	@Override
	protected void onData(Object data) {
		JSONObject o = (JSONObject) data;
		// goodsInfo is null when absent; a missing params array gives an empty list.
		goodsInfo = o.optJSONObject("goodsInfo");
		params = list(o.optJSONArray("params"));
		post(100, null);
	}

	public JSONObject getGoodsInfo() {
		return goodsInfo;
	}

	public ArrayList<JSONObject> getParamList() {
		return params;
	}
}
