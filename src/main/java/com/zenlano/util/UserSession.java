package com.zenlano.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user as the log-in screen stores it in the preferences "user_info" (userID,
 * userMobile, ...). Every getter gives "" rather than null, so "" means signed out. The
 * account names all give the user id.
 */
public final class UserSession {

	public static final String PREFS = "user_info";

	private UserSession() {
	}

	private static SharedPreferences prefs() {
		Context context = CategoryTabHelper.getContext();
		return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String get(String key) {
		SharedPreferences prefs = prefs();
		String value = prefs == null ? null : prefs.getString(key, "");
		return value == null ? "" : value;
	}

	private static void put(String key, String value) {
		SharedPreferences prefs = prefs();
		if (prefs != null) {
			prefs.edit().putString(key, value).commit();
		}
	}

	public static String getUserId() {
		return get("userID");
	}

	public static String getAccount() {
		return getUserId();
	}

	public static String getLoginName() {
		return getUserId();
	}

	public static String getSessionId() {
		return getUserId();
	}

	public static String getPhone() {
		return get("userMobile");
	}

	public static String getUserPhone() {
		return getPhone();
	}

	public static String getCardNo() {
		return get("cardNo");
	}

	public static String getWifiAccount() {
		return get("wifiAccount");
	}

	/** A JSON array string of recent searches. */
	public static String getSearchHistory() {
		return get("searchHistory");
	}

	public static void setSearchHistory(String history) {
		put("searchHistory", history);
	}
}
