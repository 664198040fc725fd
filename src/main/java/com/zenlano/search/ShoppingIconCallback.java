/*
 * Delivers a loaded icon to a result row, finding the target by tag rather than holding the
 * ImageView.
 */
package com.zenlano.search;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.util.ImageLoader;

/** 结果行的图标到了：放到行里 tag 为该地址的 ImageView 上 */
class ShoppingIconCallback implements ImageLoader.ImageCallback {
	private final LinearLayout row;
	private final String url;

	ShoppingIconCallback(SearchSortActivity activity, LinearLayout row, String url) {
		this.row = row;
		this.url = url;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		// If the row was reused and its ImageView given a new tag, no match is found and the
		// bitmap is dropped.
		View view = row.findViewWithTag(url);
		if (bitmap != null && view instanceof ImageView)
			((ImageView) view).setImageBitmap(bitmap);
	}
}
