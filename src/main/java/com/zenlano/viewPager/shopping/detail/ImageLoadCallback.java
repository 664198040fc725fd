/*
 * Puts the store image into the store detail screen once the loader delivers it. A null bitmap
 * leaves whatever image is already shown.
 */
package com.zenlano.viewPager.shopping.detail;

import android.graphics.Bitmap;

import com.zenlano.util.ImageLoader;

/** 商店图片下载好后放进详情页 */
final class ImageLoadCallback implements ImageLoader.ImageCallback {
	private final ShoppingStoreDetailActivity activity;

	ImageLoadCallback(ShoppingStoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		if (bitmap != null)
			activity.storeImage.setImageBitmap(bitmap);
	}
}
