/*
 * Builds the card for a dish without sub-dishes: a 100dp-high row with name, price, description,
 * like count, like button and image. Both constructors set dish before initLayout, which reads it.
 * The AttributeSet constructor supplies an empty JSONObject, so the text fields come out empty and
 * the like count shows 0. The image follows the same path as the sub-dish row: ImageLoader.load
 * gets the "img" value, a bitmap returned at once is shown, and otherwise SingleImageCallback gets
 * this card and the image view.
 */
package com.zenlano.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONObject;

public class DishesRecommendLayoutSingle extends LinearLayout {
	Context context;
	JSONObject dish;

	public DishesRecommendLayoutSingle(Context context, JSONObject dish) {
		super(context);
		this.dish = dish;
		initLayout(context);
	}

	
	public DishesRecommendLayoutSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dish = new JSONObject();
		initLayout(context);
	}

	private void initLayout(Context context) {
		this.context = context;
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.food_detail_single, null);
		int itemHeight = DensityUtil.dpToPx(this.context, 100);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		((TextView) layout.findViewById(R.id.tv_dishesName)).setText(dish.optString("name"));
		((TextView) layout.findViewById(R.id.tv_dishesPrice)).setText(dish.optString("price"));
		((TextView) layout.findViewById(R.id.tv_dishesDescribe)).setText(dish.optString("describe"));

		TextView likeNumberTextView = (TextView) layout.findViewById(R.id.tv_likeNumber);
		// likeNumber defaults to 0 when absent, and the localized suffix is appended, so 5 shows
		// as 5 followed by that string.
		likeNumberTextView.setText(dish.optInt("likeNumber", 0) + this.context.getString(R.string.food_store_recommend_like));

		ImageButton likeButton = (ImageButton) layout.findViewById(R.id.ib_like);
		// The listener is handed the card layout, the button and the count view.
		likeButton.setOnClickListener(new SingleLikeClickListener(this, layout, likeButton, likeNumberTextView));

		ImageView dishesImageView = (ImageView) layout.findViewById(R.id.iv_dishesImage);
		Context loaderContext = this.context;
		HashMap<String, SoftReference<Bitmap>> bitmapCache = DishesRecommendActivity.bitmapCache;
		ImageLoader imageLoader = new ImageLoader(loaderContext, -1);
		Bitmap bitmap;
		try {
			bitmap = imageLoader.load(dish.optString("img"), new SingleImageCallback(this, dishesImageView));
			if (bitmap != null) {
				try {
					dishesImageView.setImageBitmap(bitmap);
				} catch (Exception e) {
				}
			}
		} catch (Exception e1) {
			// An image failure is logged, and the card is still added without its picture.
			e1.printStackTrace();
		}
		addView(layout);
	}
}
