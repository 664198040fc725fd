package com.zenlano.customWidget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zenlano.viewPager.shopping.detail.GoodsDetailActivity;

import org.json.JSONObject;

/** A goods item in a store's strip: opens the goods detail. */
class ShoppingItemClickListener implements View.OnClickListener {

	private final View layout;
	private final ArrayAdapter adapter;
	private final int position;

	ShoppingItemClickListener(View layout, ArrayAdapter adapter, int position) {
		this.layout = layout;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		JSONObject item = (JSONObject) adapter.getItem(position);
		layout.getContext().startActivity(intent(layout.getContext(), item));
	}

	/** The screen the item opens, with the item's extras. */
	Intent intent(Context context, JSONObject item) {
		return new Intent(context, GoodsDetailActivity.class).putExtra("goodsId", item.optString("goodsID", ""))
				.putExtra("mapLocation", item.optString("mapLocation", null));
	}
}
