/*
 * Builds the item views for a horizontal strip of recommended items from JSON objects, each
 * showing a name, a price prefixed with ¥ and an image. Each view starts with a placeholder. It
 * then gets its bitmap either at once from the loader's return value or later through the loader's
 * callback.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.util.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 详情页横条里的推荐菜品或推荐商品：图片、名称、价格（菜品 price，商品 money）。
 * 横条（FoodHorizontalScrollLayout / ShoppingHorizontalScrollLayout）逐项取 getView 并处理点击。
 */
public class DishesAdapter extends ArrayAdapter<JSONObject> {
	private final ImageLoader imageLoader;

	public DishesAdapter(Context context, LinearLayout scrollLayout, ArrayList<JSONObject> items) {
		super(context, 0, items);
		imageLoader = new ImageLoader(context, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject item = getItem(position);
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.dishes_strip_item, parent, false);
		((TextView) view.findViewById(R.id.tv_name)).setText(item.optString("name"));
		((TextView) view.findViewById(R.id.tv_price)).setText("¥" + item.optString("price", item.optString("money")));
		final ImageView image = (ImageView) view.findViewById(R.id.iv_image);
		// The placeholder is set first because a recycled convertView may still show the previous
		// item's picture.
		image.setImageResource(R.drawable.img_load_default);
		// img is preferred. Otherwise the first entry of the comma-separated imgs is used, e.g.
		// "a.jpg,b.jpg" gives a.jpg.
		String url = item.optString("img", item.optString("imgs").split(",")[0]);
		Bitmap bitmap = imageLoader.loadBitmap(url, new ImageLoader.ImageCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				if (bitmap != null)
					image.setImageBitmap(bitmap);
			}
		});
		// A bitmap returned directly is shown at once. Otherwise the callback above sets it when
		// loading finishes.
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		return view;
	}
}
