/*
 * Reuses the store strip's click handling, which looks up the tapped item by position, but opens
 * the dish recommendations screen instead of the goods detail.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.zenlano.viewPager.food.detail.DishesRecommendActivity;

import org.json.JSONObject;

/** A dish in a restaurant's strip: opens the restaurant's recommended dishes. */
final class FoodItemClickListener extends ShoppingItemClickListener {

	FoodItemClickListener(FoodHorizontalScrollLayout layout, ArrayAdapter adapter, int position) {
		super(layout, adapter, position);
	}

	@Override
	Intent intent(Context context, JSONObject item) {
		// Missing fields become empty strings, so the extras are never absent.
		return new Intent(context, DishesRecommendActivity.class).putExtra("diningID", item.optString("diningID", ""))
				.putExtra("diningName", item.optString("diningName", ""));
	}
}
