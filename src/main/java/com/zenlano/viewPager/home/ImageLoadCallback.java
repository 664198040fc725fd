/*
 * Image-loader callback that places a loaded airline logo into a flight card's ImageView.
 */
package com.zenlano.viewPager.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.util.ImageLoader;

/** 卡片上的航空公司 logo 到了 */
final class ImageLoadCallback implements ImageLoader.ImageCallback {
	private final ImageView imageView;

	ImageLoadCallback(HomeViewPagerAdapter adapter, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		// A null bitmap leaves the card's current image unchanged.
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}
}
