/*
 * Image-loader callback that places a downloaded dish picture into the ImageView it was built
 * with.
 */
package com.zenlano.viewPager.food.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.util.ImageLoader;

/** 菜品图片下载好后放进行里的图片 */
final class ItemImageCallback implements ImageLoader.ImageCallback {
	private final ImageView imageView;

	ItemImageCallback(DishesRecommendLayoutGroupInsideItem row, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		// A null bitmap, such as from a failed load, leaves the view's current image untouched.
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}
}
