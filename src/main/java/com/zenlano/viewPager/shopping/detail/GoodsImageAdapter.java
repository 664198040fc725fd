/*
 * Supplies one center-cropped ImageView per image URL for the goods image strip. Each view starts
 * with a placeholder. The loaded bitmap replaces it either at once or through the loader's
 * callback.
 */
package com.zenlano.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenlano.R;
import com.zenlano.customWidget.ShoppingGoodsImagesHorizontalScrollLayout;
import com.zenlano.util.ImageLoader;

import java.util.ArrayList;

/** 商品图片横条：每个地址一张图，没下载好时是占位图 */
final class GoodsImageAdapter extends ArrayAdapter<String> {
	private final ImageLoader imageLoader;

	GoodsImageAdapter(Context context, ShoppingGoodsImagesHorizontalScrollLayout layout, ArrayList<String> urls) {
		super(context, 0, urls);
		imageLoader = new ImageLoader(context, -1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view can be cast straight to ImageView because this getView returns nothing
		// but ImageViews.
		final ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The placeholder comes first so a recycled view drops the previous URL's picture while
		// its own loads.
		image.setImageResource(R.drawable.img_load_default);
		Bitmap bitmap = imageLoader.loadBitmap(getItem(position), new ImageLoader.ImageCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				if (bitmap != null)
					image.setImageBitmap(bitmap);
			}
		});
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		return image;
	}
}
