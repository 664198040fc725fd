/*
 * Drives the airport Wi-Fi connection as a chain of tasks, each started from the previous task's
 * message: connect, read the log-in page, ask the account's status, log in, then bind to the
 * member's phone. Along the way it keeps the page's codeUrl for WifiTerminalListener and updates
 * the check flags and user count on MenuWifiActivity. The chain ends in either the success layout
 * or the failure layout.
 */
package com.zenlano.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.network.task.WifiBindTask;
import com.zenlano.network.task.WifiConnectTask;
import com.zenlano.network.task.WifiLoginTask;
import com.zenlano.network.task.WifiPageTask;
import com.zenlano.network.task.WifiRequestTask;
import com.zenlano.network.task.WifiSubmitTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The Wi-Fi steps: the airport Wi-Fi answers (check 2) → its log-in page → the account's status →
 * log in with the Wi-Fi account (check 3), then bind it to the member's phone. Also shows the
 * terminal's access code.
 */
final class WifiMessageHandler extends BaseActivity.MessageHandler {
	private final MenuWifiActivity activity;
	/** The log-in page's address for access codes; null until the page is read. */
	String codeUrl;

	WifiMessageHandler(BaseActivity outer, MenuWifiActivity activity) {
		outer.super();
		this.activity = activity;
	}

	/** The phone the Wi-Fi account was registered with (WifiLoginMessageHandler keeps it). */
	static String wifiPhone(Context context) {
		// Falls back to an empty string when sign-up has not stored a phone.
		return context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("wifiPhone", "");
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A message whose obj is not JSON, such as the error text of what 200, gets an empty
		// object, so the opt lookups below return defaults.
		JSONObject data = msg.obj instanceof JSONObject ? (JSONObject) msg.obj : new JSONObject();
		switch (msg.what) {
		case WifiConnectTask.WHAT:
			activity.checkFlag2.setImageResource(R.drawable.img_wifi_open_succeed);
			activity.checkFlag3.setVisibility(View.VISIBLE);
			MenuWifiActivity.startWifiPage(activity, data.optString("pageUrl"));
			break;
		case WifiPageTask.WHAT:
			// Set here and nowhere else in this class; until it is set, WifiTerminalListener
			// refuses to ask for an access code.
			codeUrl = data.optString("codeUrl");
			showCount(data);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("account", UserSession.getWifiAccount());
			MenuWifiActivity.startWifiRequest(activity, data.optString("statusUrl"), params);
			break;
		case WifiRequestTask.WHAT:
			showCount(data);
			// If the account is already online, the chain ends here. With no stored Wi-Fi account
			// it fails with a sign-up prompt; otherwise it logs in with the account and its
			// registration phone.
			if (data.optBoolean("online"))
				connected();
			else if (UserSession.getWifiAccount().equals(""))
				failed("请先注册机场Wi-Fi账号");
			else
				MenuWifiActivity.startWifiLogin(activity, UserSession.getWifiAccount(), wifiPhone(activity));
			break;
		case WifiLoginTask.WHAT:
			showCount(data);
			connected();
			// Binding needs the member's phone, so a member without one stays connected but
			// unbound.
			if (activity.phone != null && !activity.phone.equals(""))
				MenuWifiActivity.startWifiBind(activity, activity.phone, UserSession.getWifiAccount());
			break;
		case WifiBindTask.WHAT:
			ToastUtil.show(activity, data.optString("message"));
			break;
		case WifiSubmitTask.WHAT:
			new AlertDialog.Builder(activity).setTitle(data.optString("ssid"))
					.setMessage("上网码：" + data.optString("code"))
					.setPositiveButton(R.string.common_know, null).show();
			break;
		// What 200 carries an error text in obj, which failed() toasts.
		case 200:
			failed((String) msg.obj);
			break;
		// Shows the failure layout without a toast.
		case 9999:
			failed(null);
			break;
		}
	}

	private void showCount(JSONObject data) {
		// The count appears only when the answer has userCount, and this class never hides it
		// again.
		if (data.has("userCount")) {
			activity.userCountLayout.setVisibility(View.VISIBLE);
			activity.userCountText.setText(data.optString("userCount"));
		}
	}

	private void connected() {
		MenuWifiActivity.stopConnectingAnimation(activity);
		activity.checkFlag3.setImageResource(R.drawable.img_wifi_open_succeed);
		activity.connectingLayout.setVisibility(View.GONE);
		activity.connectResultLayout.setVisibility(View.VISIBLE);
		activity.connectSucceedLayout.setVisibility(View.VISIBLE);
	}

	private void failed(String message) {
		MenuWifiActivity.stopConnectingAnimation(activity);
		// Only the progress part is hidden here, unlike connected(), which hides the whole
		// connecting layout.
		activity.connectingProgressLayout.setVisibility(View.GONE);
		activity.connectFailLayout.setVisibility(View.VISIBLE);
		if (message != null)
			ToastUtil.show(activity, message);
	}
}
