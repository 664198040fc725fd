/*
 * Logs a member in. onClick routes four views; the log-in case validates with checkInput, shows a
 * dialog and sends the request. LoginListener then stores the user, sets the app-wide flag and
 * leaves the screen. The forgotten-password link forwards whatever mobile is typed at that moment.
 */
package com.zenlano.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.bcia.ServerApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.ValidateUtil;

import org.json.JSONObject;

/**
 * Member log-in by mobile and password. The user is kept in "user_info" (userID, userMobile, and
 * userPassword for the automatic log-in), then the personal center opens, unless the Wi-Fi
 * sign-up ("isFrom" = "wifi") asked for the log-in and is returned to.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Package-private so the static checkInput can read it.
	 */
	EditText mobileEdit;
	/**
	 * Read again when the reply arrives, to store the password.
	 */
	EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_login);
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		findViewById(R.id.ll_back).setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.tv_forget_password).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.btn_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.tv_forget_password:
			// Passes the typed mobile under "defPhone", even when it is empty.
			startActivity(new Intent(this, RegisterByForgetPasswordActivity.class).putExtra("defPhone",
					mobileEdit.getText().toString()));
			break;
		case R.id.btn_login:
			// For example, an empty mobile returns the empty-mobile message, and a ten-digit one
			// returns the length message before the format check runs.
			String check = checkInput(this);
			if (!"0".equals(check)) {
				ToastUtil.show(this, check);
				break;
			}
			// LoginListener closes this dialog with dismissCustomDialog on both outcomes.
			showTitledDialog(null, getString(R.string.common_toast_net_prompt_submit));
			ServerRequest request = ServerApi.login(mobileEdit.getText().toString(), passwordEdit.getText().toString());
			// The listener is attached before send so the reply reaches it.
			request.listener = new LoginListener();
			request.send();
			break;
		}
	}

	/** "0" when the mobile and the password may be sent, else the message to show (the checks of RegisterActivity). */
	static String checkInput(LoginActivity activity) {
		String mobile = activity.mobileEdit.getText().toString();
		// Checks run in order and the first failure wins: empty mobile, then a length other than
		// 11, then the ValidateUtil format, then an empty password.
		if (mobile.equals(""))
			return activity.getString(R.string.menu_login_activity_check_mobile_null);
		if (mobile.length() != 11)
			return activity.getString(R.string.menu_login_activity_check_mobile_length);
		if (!ValidateUtil.isMobile(mobile))
			return activity.getString(R.string.menu_login_activity_check_mobile_format);
		if (activity.passwordEdit.getText().toString().equals(""))
			return activity.getString(R.string.menu_login_activity_check_password);
		// "0" is the pass marker that callers compare with equals.
		return "0";
	}

	final class LoginListener implements ServerRequest.ResponseListener {
		@Override
		public void onResult(ServerResponse response) {
			dismissCustomDialog();
			if (response.error != null) {
				ToastUtil.show(LoginActivity.this, response.error);
				return;
			}
			JSONObject user = (JSONObject) response.data;
			// The reply's "phone" field is stored as "userMobile". commit writes synchronously, so
			// the keys are saved before the screen changes.
			getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
					.putString("userID", user.optString("userID"))
					.putString("userMobile", user.optString("phone"))
					.putString("userPassword", passwordEdit.getText().toString()).commit();
			// App-wide flag; PersonalCenterActivity clears it on log-out.
			MyApplication.loggedIn = true;
			// A null or absent "isFrom" also opens the personal center; only "wifi" skips it.
			if (!"wifi".equals(getIntent().getStringExtra("isFrom")))
				startActivity(new Intent(LoginActivity.this, PersonalCenterActivity.class));
			// Finishes in both cases, so Back does not return to the log-in form.
			finish();
		}
	}
}
