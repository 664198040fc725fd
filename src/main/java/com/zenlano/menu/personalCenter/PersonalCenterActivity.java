/*
 * Member hub screen. Each entry view shares one click handler and starts its own screen. Log-out
 * clears the stored user keys and the app-wide flag. onResume checks the session each time the
 * screen comes back, so the screen also closes if the session ended while another screen was on
 * top.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.menu.MenuZanListActivity;
import com.zenlano.util.UserSession;

/**
 * The logged-in member's hub: orders, luggage orders, private messages, likes, change password,
 * log out. Closes when no one is logged in.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_center);
		// One loop wires all seven views to this activity's onClick.
		for (int id : new int[] { R.id.ll_back, R.id.pc_orders, R.id.pc_luggage_orders, R.id.pc_messages, R.id.pc_zans,
				R.id.pc_revise_password, R.id.btn_logout })
			findViewById(id).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An empty user id counts as logged out; the early return skips setting the phone text.
		if (UserSession.getUserId().equals("")) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.tv_user_phone)).setText(UserSession.getPhone());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.pc_orders:
			// Only the order list receives the user id as an extra; the other screens start
			// without one.
			startActivity(new Intent(this, PrivateOrderListActivity.class).putExtra("userID", UserSession.getUserId()));
			break;
		case R.id.pc_luggage_orders:
			startActivity(new Intent(this, LuggageOrderListActivity.class));
			break;
		case R.id.pc_messages:
			startActivity(new Intent(this, PrivateMessageListActivity.class));
			break;
		case R.id.pc_zans:
			startActivity(new Intent(this, MenuZanListActivity.class));
			break;
		case R.id.pc_revise_password:
			startActivity(new Intent(this, RevisePasswordActivity.class));
			break;
		case R.id.btn_logout:
			// Removes the three keys LoginActivity writes. commit writes synchronously, before the
			// flag is cleared.
			getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().remove("userID").remove("userMobile")
					.remove("userPassword").commit();
			MyApplication.loggedIn = false;
			finish();
			break;
		}
	}
}
