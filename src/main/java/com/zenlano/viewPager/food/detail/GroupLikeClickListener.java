/*
 * Handles the like button in a grouped dish row by passing the row's current dish, the button and
 * the count view to LikeClick.like.
 */
package com.zenlano.viewPager.food.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 菜品行的赞按钮 */
final class GroupLikeClickListener implements View.OnClickListener {
	private final DishesRecommendLayoutGroup row;
	private final ImageButton likeButton;
	private final TextView likeNumberView;

	GroupLikeClickListener(DishesRecommendLayoutGroup row, LinearLayout layout, ImageButton likeButton, TextView likeNumberView) {
		this.row = row;
		this.likeButton = likeButton;
		this.likeNumberView = likeNumberView;
	}

	@Override
	public void onClick(View v) {
		// row.dish is read at click time, not at construction, so the dish the row holds when
		// tapped is the one liked.
		LikeClick.like(row.dish, likeButton, likeNumberView);
	}
}
