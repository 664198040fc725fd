package com.zenlano.util;

import android.content.Context;

/**
 * Keeps the application context for the helpers that have none passed in (UserSession and the
 * like). MyApplication calls init first thing in onCreate.
 */
public final class CategoryTabHelper {

	private static Context appContext;

	private CategoryTabHelper() {
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** Null until init ran. */
	public static Context getContext() {
		return appContext;
	}
}
