package com.zenlano.util;

import android.util.Base64;

/** Images sent inside JSON as Base64 text. */
public final class UploadImageUtils {

	private UploadImageUtils() {
	}

	/** "" for null. */
	public static String encode(byte[] data) {
		return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
