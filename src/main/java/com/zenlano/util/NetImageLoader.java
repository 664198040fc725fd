package com.zenlano.util;

import android.content.Context;

/** ImageLoader under the name the store detail screen uses. */
public class NetImageLoader extends ImageLoader {

	public NetImageLoader(Context context, int maxSize) {
		super(context, maxSize);
	}
}
