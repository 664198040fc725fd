package com.zenlano.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import cn.norvedex.kit.network.ServerAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmaps by url: from memory, else from the cache folder, else downloaded on a background thread
 * and handed to the callback on the main thread. The three load names are one method.
 */
public class ImageLoader {

	public interface ImageCallback {
		void onImageLoaded(Bitmap bitmap);
	}

	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final Context context;
	/** Longest side in pixels the bitmap is scaled down to; -1 keeps the full size. */
	private final int maxSize;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context, int maxSize) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.maxSize = maxSize;
	}

	/** The bitmap when it is already at hand, else null and callback gets it later (or null). */
	public Bitmap loadBitmap(final String url, final ImageCallback callback) {
		if (url == null || url.length() == 0) {
			return null;
		}
		Bitmap cached = MEMORY.get(url);
		if (cached != null) {
			return cached;
		}
		final File file = new File(FileUtil.getCachePath(context, url) + ".img");
		if (file.exists()) {
			Bitmap bitmap = decode(file.getPath());
			if (bitmap != null) {
				MEMORY.put(url, bitmap);
				return bitmap;
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, file) ? decode(file.getPath()) : null;
				if (bitmap != null) {
					MEMORY.put(url, bitmap);
				}
				if (callback != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onImageLoaded(bitmap);
						}
					});
				}
			}
		}, "image-loader").start();
		return null;
	}

	public Bitmap load(String url, ImageCallback callback) {
		return loadBitmap(url, callback);
	}

	public Bitmap loadImage(String url, ImageCallback callback) {
		return loadBitmap(url, callback);
	}

	private Bitmap decode(String path) {
		return maxSize > 0 ? BitmapUtils.decodeScaledFile(path, maxSize, maxSize) : BitmapUtils.decodeFile(path);
	}

	private static boolean download(String url, File file) {
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		File part = new File(file.getPath() + ".part");
		try {
			conn = (HttpURLConnection) new URL(ServerAddress.of(url)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			in = conn.getInputStream();
			out = new FileOutputStream(part);
			out.write(FileUtil.readAll(in));
			out.close();
			out = null;
			return part.renameTo(file);
		} catch (IOException e) {
			return false;
		} finally {
			FileUtil.close(in);
			FileUtil.close(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
