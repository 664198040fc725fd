/*
 * Saves the home background image URL only after the image has loaded. A failed load leaves the
 * previously saved address in place.
 */
package com.zenlano.loading;

import android.graphics.Bitmap;

import com.zenlano.util.ImageLoader;

/** 首页背景图下载好了才记下它的地址（首页按这个地址从图片缓存里取） */
final class HomeImageCallback implements ImageLoader.ImageCallback {
	private final LoadingActivity activity;
	private final String url;

	HomeImageCallback(LoadingActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		if (bitmap != null)
			activity.getSharedPreferences("user_info", 0).edit().putString("homeBackgoundImageUrL", url).commit();
	}
}
