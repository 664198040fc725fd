package com.zenlano.shopingandfood;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/** 商业页的回答（格子的页，每页若干格 {title, subtitle, type, team, kindId}）：每页一列格子放进翻页视图 */
final class ShoppingViewListener implements ServerRequest.ResponseListener {
	private final ShopandFoodcrollView view;

	ShoppingViewListener(ShopandFoodcrollView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null || !(response.data instanceof JSONArray))
			return;
		JSONArray pages = (JSONArray) response.data;
		view.pageScrollView.removeAllViews();
		for (int i = 0; i < pages.length(); i++) {
			JSONArray cells = pages.optJSONArray(i);
			LinearLayout page = new LinearLayout(view.context);
			page.setOrientation(LinearLayout.VERTICAL);
			for (int j = 0; cells != null && j < cells.length(); j++) {
				JSONObject item = cells.optJSONObject(j);
				ShopAndFoodCommodCell cell = new ShopAndFoodCommodCell(view.context, null);
				cell.titleView.setText(item.optString("title"));
				cell.subtitleView.setText(item.optString("subtitle"));
				cell.iconView.setImageResource(com.zenlano.R.drawable.img_load_default);
				cell.setTag(item);
				page.addView(cell);
			}
			view.pageScrollView.addView(page);
		}
	}
}
