package com.zenlano.customWidget;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.json.JSONObject;

/** A goods item in a store's strip: opens the goods detail. */
final class ShoppingItemClickListener implements View.OnClickListener {

	private final ShoppingHorizontalScrollLayout layout;
	private final ArrayAdapter adapter;
	private final int position;

	ShoppingItemClickListener(ShoppingHorizontalScrollLayout layout, ArrayAdapter adapter, int position) {
		this.layout = layout;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		JSONObject item = (JSONObject) adapter.getItem(position);
		Intent intent = new Intent().setClassName(layout.getContext(),
				"com.zenlano.viewPager.shopping.detail.GoodsDetailActivity");
		intent.putExtra("goodsId", item.optString("goodsID", ""));
		intent.putExtra("mapLocation", item.optString("mapLocation", null));
		layout.getContext().startActivity(intent);
	}
}
