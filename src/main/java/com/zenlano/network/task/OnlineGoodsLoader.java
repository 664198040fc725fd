/*
 * Loads a store's goods together with the store's security area, total count and code from one
 * answer, keeps them for the getters, then posts an empty 100.
 */
package com.zenlano.network.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 商店可网上预订的商品（storGoodsList）：100 后取商品、安检区、商品数、店家编码 */
public class OnlineGoodsLoader extends RequestTask {
	private List<JSONObject> goods = new ArrayList<JSONObject>();
	private int securityArea;
	private int totalCount;
	private String storeCode;

	public OnlineGoodsLoader(Handler handler, Context context, String storeId) {
		super(handler, context, "storGoodsList", "storeID", storeId);
	}

	@Override
	protected void onData(Object data) {
		JSONObject o = (JSONObject) data;
		goods = list(o.optJSONArray("goods"));
		// Missing numbers read as 0 and a missing storeCode as an empty string; totalCount is
		// taken as given, not from the list size.
		securityArea = o.optInt("securityArea");
		totalCount = o.optInt("totalCount");
		storeCode = o.optString("storeCode");
		post(100, null);
	}

	public List<JSONObject> getGoodsList() {
		return goods;
	}

	public int getSecurityArea() {
		return securityArea;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getStoreCode() {
		return storeCode;
	}
}
