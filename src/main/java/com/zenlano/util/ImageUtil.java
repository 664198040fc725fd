package com.zenlano.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageUtil {

	private ImageUtil() {
	}

	/** Shows the url's bitmap in view, now when cached, else when it arrives. */
	public static void loadImage(String url, final ImageView view) {
		Bitmap bitmap = new ImageLoader(view.getContext(), -1).loadBitmap(url, new ImageLoader.ImageCallback() {
			@Override
			public void onImageLoaded(Bitmap loaded) {
				if (loaded != null) {
					view.setImageBitmap(loaded);
				}
			}
		});
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
