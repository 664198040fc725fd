/*
 * Delivers a downloaded banner bitmap to the pager page that shows it.
 */
package com.zenlano.viewPager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.util.ImageLoader;

/** 横幅图片下载好后放进还在翻页视图里的那一页（按图片地址的 tag 找） */
final class BannerImageCallback implements ImageLoader.ImageCallback {
	private final MyViewPagerAdapterInsideShopping adapter;
	private final String path;

	BannerImageCallback(MyViewPagerAdapterInsideShopping adapter, String path) {
		this.adapter = adapter;
		this.path = path;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		// The image view is found by a tag equal to its path when the load finishes. If that page
		// has left the pager or the bitmap is null, nothing is set.
		ImageView view = (ImageView) adapter.viewPager.findViewWithTag(path);
		if (view != null && bitmap != null)
			view.setImageBitmap(bitmap);
	}
}
