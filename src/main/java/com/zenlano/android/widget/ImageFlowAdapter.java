/*
 * Adapter that turns a list of image URLs into ImageViews. Each view is tagged with its URL, and
 * the loader either returns a bitmap at once or null, later delivering one through the callback.
 */
package com.zenlano.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenlano.R;
import com.zenlano.util.ImageLoader;

import java.util.List;

/** ViewFlow 的图片：每项是一个图片地址，下载好之前显示默认图 */
public class ImageFlowAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> urls;
	private final ImageLoader imageLoader;

	public ImageFlowAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		this.imageLoader = new ImageLoader(context, -1);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; any other view type is replaced with a new one.
		final ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		final String url = urls.get(position);
		// The tag marks which URL the view shows now; once the view is recycled for another
		// position the tag changes and a late callback for the old URL is ignored.
		image.setTag(url);
		Bitmap bitmap = imageLoader.loadBitmap(url, new ImageLoader.ImageCallback() {
			@Override
			public void onImageLoaded(Bitmap loaded) {
				if (loaded != null && url.equals(image.getTag()))
					image.setImageBitmap(loaded);
			}
		});
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		else
			image.setImageResource(R.drawable.img_load_default);
		return image;
	}
}
