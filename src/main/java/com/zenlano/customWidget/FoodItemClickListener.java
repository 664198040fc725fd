package com.zenlano.customWidget;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.json.JSONObject;

/** A dish in a restaurant's strip: opens the restaurant's recommended dishes. */
final class FoodItemClickListener implements View.OnClickListener {

	private final FoodHorizontalScrollLayout layout;
	private final ArrayAdapter adapter;
	private final int position;

	FoodItemClickListener(FoodHorizontalScrollLayout layout, ArrayAdapter adapter, int position) {
		this.layout = layout;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		JSONObject item = (JSONObject) adapter.getItem(position);
		Intent intent = new Intent().setClassName(layout.getContext(),
				"com.zenlano.viewPager.food.detail.DishesRecommendActivity");
		intent.putExtra("diningID", item.optString("diningID", ""));
		intent.putExtra("diningName", item.optString("diningName", ""));
		layout.getContext().startActivity(intent);
	}
}
