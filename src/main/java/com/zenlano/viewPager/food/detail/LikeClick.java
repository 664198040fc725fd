/*
 * Records a like for one dish by updating its JSON count, adding its id to the shared
 * selectedDishes list, updating the count text and locking the button.
 */
package com.zenlano.viewPager.food.detail;

import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONObject;

/** 给一道菜点赞：记进 DishesRecommendActivity.selectedDishes（离开菜品页时保存），赞数加一，按钮不能再点 */
final class LikeClick {

	private LikeClick() {
	}

	static void like(JSONObject dish, ImageButton likeButton, TextView likeNumberView) {
		// A missing count is treated as 0, so a dish's first like shows 1.
		int likes = dish.optInt("likeNumber", 0) + 1;
		// A failed put is ignored, so the view still shows the new count even if the JSON keeps
		// the old one.
		try {
			dish.put("likeNumber", likes);
		} catch (Exception e) {
		}
		// The id is appended with no duplicate check here; disabling the button is what stops one
		// row from adding it twice.
		DishesRecommendActivity.selectedDishes.put(dish.optString("dishID"));
		// The text is the number followed by the localized suffix, so a count of 3 becomes "4"
		// plus that suffix.
		likeNumberView.setText(likes + likeNumberView.getContext().getString(com.zenlano.R.string.food_store_recommend_like));
		likeButton.setSelected(true);
		likeButton.setEnabled(false);
	}
}
