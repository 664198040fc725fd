package com.zenlano.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Installs an APK shipped in the app's assets. */
public final class AppInstaller {

	private AppInstaller() {
	}

	/** Copies assets/fileName out and opens the installer; false when there is no such asset. */
	public static boolean install(Context context, String fileName) {
		File file = new File(FileUtil.getApkPath(context, fileName));
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = context.getAssets().open(fileName);
			out = new FileOutputStream(file);
			out.write(FileUtil.readAll(in));
		} catch (IOException e) {
			return false;
		} finally {
			FileUtil.close(in);
			FileUtil.close(out);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
