package com.zenlano.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zenlano.BaseActivity;
import com.zenlano.network.task.WifiRegisterTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

import org.json.JSONObject;

/**
 * Wi-Fi sign-up answers: the code was sent; or the account is registered, kept in "user_info"
 * (wifiAccount, and wifiPhone for logging in with it), and the Wi-Fi screen opens.
 */
final class WifiLoginMessageHandler extends BaseActivity.MessageHandler {
	private final WifiLoginActivity activity;

	WifiLoginMessageHandler(BaseActivity outer, WifiLoginActivity activity) {
		outer.super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case WifiRegisterTask.CODE_SENT:
			ToastUtil.show(activity, ((JSONObject) msg.obj).optString("message"));
			break;
		case WifiRegisterTask.REGISTERED:
			activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
					.putString("wifiAccount", ((JSONObject) msg.obj).optString("account"))
					.putString("wifiPhone", activity.phone).commit();
			Intent intent = new Intent(activity, MenuWifiActivity.class);
			intent.putExtra("phone", UserSession.getPhone());
			activity.startActivity(intent);
			activity.finish();
			break;
		case 200:
			ToastUtil.show(activity, msg.obj == null ? "网络连接失败，请稍后重试" : (String) msg.obj);
			break;
		}
	}
}
