/*
 * Builds one 100dp-high row for a sub-dish inside a group card, showing its name, description and
 * image. The AttributeSet constructor uses an empty JSONObject, so optString yields empty text for
 * each field. The image is requested from ImageLoader with the dish's "img" value. A bitmap
 * returned at once is shown directly; otherwise the row relies on ItemImageCallback, which is
 * handed this row and the image view.
 */
package com.zenlano.viewPager.food.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class DishesRecommendLayoutGroupInsideItem extends LinearLayout {
	private Context context;
	private JSONObject dish;

	public DishesRecommendLayoutGroupInsideItem(Context context, JSONObject dish) {
		super(context);
		this.dish = dish;
		initLayout(context);
	}

	public DishesRecommendLayoutGroupInsideItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dish = new JSONObject();
		initLayout(context);
	}

	private void initLayout(Context context) {
		this.context = context;
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.food_detail_group_item, null);
		// 100dp is converted to pixels for the current screen density.
		int itemHeight = DensityUtil.dpToPx(this.context, 100);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		((TextView) layout.findViewById(R.id.tv_dishesName)).setText(dish.optString("name"));
		((TextView) layout.findViewById(R.id.tv_dishesDescribe)).setText(dish.optString("describe"));

		ImageView dishesImageView = (ImageView) layout.findViewById(R.id.iv_dishesImage);
		Context loaderContext = this.context;
		HashMap<String, SoftReference<Bitmap>> bitmapCache = DishesRecommendActivity.bitmapCache;
		ImageLoader imageLoader = new ImageLoader(loaderContext, -1);
		Bitmap bitmap;
		try {
			bitmap = imageLoader.load(dish.optString("img"), new ItemImageCallback(this, dishesImageView));
			if (bitmap != null) {
				try {
					dishesImageView.setImageBitmap(bitmap);
				} catch (Exception e) {
				}
			}
		} catch (Exception e1) {
			// If image loading fails, the row is still added, just without a picture.
			e1.printStackTrace();
		}
		addView(layout);
	}
}
