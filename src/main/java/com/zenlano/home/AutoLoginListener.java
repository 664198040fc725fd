/*
 * Handles the answer to the automatic login with stored credentials. A user object is saved to the
 * user_info preferences, the app-wide logged-in flag is set, and the side menu's login entry is
 * switched to the logged-in icon and text.
 */
package com.zenlano.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;

import org.json.JSONObject;

/** 自动登录（存下的手机号和密码）的回答：成功时记下用户，侧滑菜单改为已登录 */
final class AutoLoginListener implements ServerRequest.ResponseListener {
	private final HomeActivity activity;

	AutoLoginListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		// A failed login changes nothing, so the menu keeps its logged-out look.
		if (response.error != null || !(response.data instanceof JSONObject))
			return;
		JSONObject user = (JSONObject) response.data;
		// commit writes synchronously, so userID is stored before the menu changes.
		activity.getSharedPreferences("user_info", 0).edit().putString("userID", user.optString("userID"))
				.putString("userMobile", user.optString("phone")).commit();
		MyApplication.loggedIn = true;
		((ImageView) activity.findViewById(R.id.loginImage)).setImageResource(R.drawable.icon_menu_quit_login);
		((TextView) activity.findViewById(R.id.loginText)).setText(R.string.menu_personal_center_login_title);
	}
}
