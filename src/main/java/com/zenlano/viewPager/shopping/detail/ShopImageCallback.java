/*
 * Shows the loaded image of the goods' shop on the goods detail screen. A null bitmap leaves the
 * view unchanged.
 */
package com.zenlano.viewPager.shopping.detail;

import android.graphics.Bitmap;

import com.zenlano.util.ImageLoader;

/** 商品所在商店的图片下载好后放进商品页 */
final class ShopImageCallback implements ImageLoader.ImageCallback {
	private final GoodsDetailActivity activity;

	ShopImageCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		if (bitmap != null)
			activity.shopImageView.setImageBitmap(bitmap);
	}
}
