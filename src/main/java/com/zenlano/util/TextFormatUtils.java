package com.zenlano.util;

public final class TextFormatUtils {

	private TextFormatUtils() {
	}

	/** The text without surrounding blanks; "" for null. */
	public static String format(String text) {
		return text == null ? "" : text.trim();
	}
}
