package com.zenlano.data;

/** The signed-in user as the map reads it; see com.zenlano.util.UserSession. */
public final class UserSession {

	private UserSession() {
	}

	public static String getUserId() {
		return com.zenlano.util.UserSession.getUserId();
	}
}
