/*
 * Writes debug-level messages to the Android log. log is the single call, and debug, info and
 * print forward to it unchanged.
 */
package com.zenlano.util;

import android.util.Log;

/** Debug log; four names for one call. */
public final class LogUtil {

	private LogUtil() {
	}

	public static void log(String tag, String message) {
		// String.valueOf turns a null message into the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		log(tag, message);
	}

	public static void info(String tag, String message) {
		log(tag, message);
	}

	public static void print(String tag, String message) {
		log(tag, message);
	}
}
