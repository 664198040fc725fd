package com.zenlano.user;

/** The signed-in user as the web screens read it; see com.zenlano.util.UserSession. */
public final class UserSession {

	private UserSession() {
	}

	public static String getUserId() {
		return com.zenlano.util.UserSession.getUserId();
	}

	public static String getPhone() {
		return com.zenlano.util.UserSession.getPhone();
	}
}
