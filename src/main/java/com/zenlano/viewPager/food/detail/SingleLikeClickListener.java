/*
 * Handles the like button in a single dish row by passing the row's current dish, the button and
 * the count view to LikeClick.like.
 */
package com.zenlano.viewPager.food.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** 菜品行的赞按钮 */
final class SingleLikeClickListener implements View.OnClickListener {
	private final DishesRecommendLayoutSingle row;
	private final ImageButton likeButton;
	private final TextView likeNumberView;

	SingleLikeClickListener(DishesRecommendLayoutSingle row, RelativeLayout layout, ImageButton likeButton, TextView likeNumberView) {
		this.row = row;
		this.likeButton = likeButton;
		this.likeNumberView = likeNumberView;
	}

	@Override
	public void onClick(View v) {
		// row.dish is read at click time, so the dish the row holds when tapped is the one liked.
		LikeClick.like(row.dish, likeButton, likeNumberView);
	}
}
