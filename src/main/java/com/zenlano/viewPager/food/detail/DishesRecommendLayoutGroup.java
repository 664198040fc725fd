/*
 * Builds the card for a dish that has sub-dishes. It inflates the group layout, fills in the name,
 * price, an optional description and the like count, wires the like button, and adds one
 * DishesRecommendLayoutGroupInsideItem for each subDishes entry. The dish must be set before
 * initLayout runs, because initLayout reads it. The AttributeSet constructor leaves dish null, so
 * it produces an empty view.
 */
package com.zenlano.viewPager.food.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DishesRecommendLayoutGroup extends LinearLayout {
	Context context;
	JSONObject dish;

	public DishesRecommendLayoutGroup(Context context, JSONObject dish) {
		super(context);
		this.dish = dish;
		initLayout(context);
	}

	public DishesRecommendLayoutGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	private void initLayout(Context context) {
		this.context = context;
		if (dish == null) {
			return;
		}
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.food_detail_group, null);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// 加载并设置 菜名 价格 点赞的信息
		((TextView) layout.findViewById(R.id.tv_title)).setText(dish.optString("name", ""));
		((TextView) layout.findViewById(R.id.tv_price)).setText(dish.optString("price", ""));
		String describeText = dish.optString("describe", "");
		// The description is shown only when non-empty and is wrapped in brackets, so "spicy"
		// becomes "(spicy)".
		if (describeText.length() != 0) {
			((TextView) layout.findViewById(R.id.tv_groupDescribe)).setText("(" + describeText + ")");
		}

		TextView likeNumberTextView = (TextView) layout.findViewById(R.id.tv_likeNumber);
		// The count defaults to 0 and is followed by a localized suffix; for example, 12 shows as
		// 12 plus that string.
		likeNumberTextView.setText(dish.optInt("likeNumber", 0) + this.context.getString(R.string.food_store_recommend_like));

		ImageButton likeButton = (ImageButton) layout.findViewById(R.id.ib_like);
		// The listener is handed the card layout, the button and the count view.
		likeButton.setOnClickListener(new GroupLikeClickListener(this, layout, likeButton, likeNumberTextView));

		LinearLayout subLayout = (LinearLayout) layout.findViewById(R.id.ll_fill);
		JSONArray subDishes = dish.optJSONArray("subDishes");
		// subDishes must be present here; DishesRecommendActivity builds this card only when the
		// dish has that array.
		for (int i = 0; i < subDishes.length(); i++) {
			try {
				JSONObject subDish = subDishes.getJSONObject(i);
				subLayout.addView(new DishesRecommendLayoutGroupInsideItem(this.context, subDish));
			} catch (JSONException e) {
				// A sub-dish entry that is not a JSON object is skipped, and the rest are still
				// added.
				e.printStackTrace();
			}
		}
		addView(layout);
	}

}
