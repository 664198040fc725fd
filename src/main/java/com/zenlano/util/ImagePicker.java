package com.zenlano.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the gallery for a view: pickImage opens the picker, handleResult copies the
 * picked image into AppConfig.imageDir and tells the listener its path and the view's id.
 */
public class ImagePicker {

	public static final int REQUEST_PICK = 0x1a2;

	public interface ImagePickListener {
		void onImagePicked(String path, int id);
	}

	public static class AppConfig {
		/** Folder for picked and saved images, ending in "/". */
		public static String imageDir = "";
	}

	private final Activity activity;
	private final ImagePickListener listener;
	private int viewId;

	public ImagePicker(Activity activity, ImagePickListener listener) {
		this.activity = activity;
		this.listener = listener;
		File dir = activity.getExternalFilesDir("images");
		if (dir == null) {
			dir = new File(activity.getFilesDir(), "images");
		}
		dir.mkdirs();
		AppConfig.imageDir = dir.getPath() + "/";
	}

	public void pickImage(int viewId) {
		this.viewId = viewId;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK);
	}

	/** Other request codes are ignored; a failed copy reports a null path. */
	public void handleResult(int requestCode, Intent data) {
		if (requestCode != REQUEST_PICK || data == null || data.getData() == null) {
			return;
		}
		listener.onImagePicked(copy(data.getData()), viewId);
	}

	private String copy(Uri uri) {
		File file = new File(AppConfig.imageDir + "picked_" + System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = activity.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			out.write(FileUtil.readAll(in));
			return file.getPath();
		} catch (IOException e) {
			return null;
		} finally {
			FileUtil.close(in);
			FileUtil.close(out);
		}
	}
}
