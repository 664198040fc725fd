package com.zenlano.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap files and the screen's metrics. */
public final class BitmapUtils {

	private BitmapUtils() {
	}

	public static Bitmap decodeFile(String path) {
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	/** Decoded at the largest power-of-two step down that still covers width x height. */
	public static Bitmap decodeScaledFile(String path, int width, int height) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
				&& options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	public static float getDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}

	public static int getDisplayWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getDisplayHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/** Writes ImagePicker.AppConfig.imageDir + name + ".jpg"; false when it cannot. */
	public static boolean saveBitmap(Bitmap bitmap, String name) {
		File file = new File(ImagePicker.AppConfig.imageDir + name + ".jpg");
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			return false;
		} finally {
			FileUtil.close(out);
		}
	}
}
