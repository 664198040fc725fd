/*
 * Writes a loaded launch background as a PNG to the cache path for its URL plus ".pix", then
 * records the URL. A failed load or write leaves the saved URL unchanged.
 */
package com.zenlano.loading;

import android.graphics.Bitmap;

import com.zenlano.util.FileUtil;
import com.zenlano.util.ImageLoader;

import java.io.FileOutputStream;
import java.io.IOException;

/** 启动页背景图下载好了：存成启动页读的缓存文件（地址的缓存路径 + ".pix"），再记下地址 */
final class LoadingImageCallback implements ImageLoader.ImageCallback {
	private final LoadingActivity activity;
	private final String url;

	LoadingImageCallback(LoadingActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		if (bitmap == null)
			return;
		try {
			// The file path comes from the URL, so a later run can find the image from the saved
			// address.
			FileOutputStream out = new FileOutputStream(FileUtil.getCachePath(activity, url) + ".pix");
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// A write failure returns before saving the URL, so the preference never points at a
			// missing file.
			return;
		}
		activity.getSharedPreferences("user_info", 0).edit().putString("loadBackgoundImageUrL", url).commit();
	}
}
