package com.zenlano.util;

import android.content.Context;
import android.graphics.Bitmap;

/** ImageLoader under the name the flight detail screen uses. */
public class BitmapLoader extends ImageLoader {

	public BitmapLoader(Context context, int maxSize) {
		super(context, maxSize);
	}

	public Bitmap getBitmap(String url, ImageCallback callback) {
		return loadBitmap(url, callback);
	}
}
