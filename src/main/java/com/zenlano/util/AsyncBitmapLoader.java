package com.zenlano.util;

import android.content.Context;

/** ImageLoader under the name the goods detail screen uses. */
public class AsyncBitmapLoader extends ImageLoader {

	public AsyncBitmapLoader(Context context, int maxSize) {
		super(context, maxSize);
	}
}
