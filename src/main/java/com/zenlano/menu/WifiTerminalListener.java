/*
 * Finds the MenuWifiActivity behind the dialog, then asks the log-in page's codeUrl for the access
 * code of the chosen terminal. It sends the registration phone or, if none is stored, the session
 * phone.
 */
package com.zenlano.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

import java.util.HashMap;

/** The terminal list: asks the log-in page for the access code of the chosen terminal. */
final class WifiTerminalListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the dialog's item position: item 0 sends "T1,T2" and item 1 sends "T3".
	 */
	private static final String[] TERMINALS = { "T1,T2", "T3" };

	WifiTerminalListener(MenuWifiActivity.WifiClickListener listener) {
	}

	/** The activity behind a dialog's context. */
	static MenuWifiActivity activityOf(DialogInterface dialog) {
		Context context = ((Dialog) dialog).getContext();
		// Unwraps ContextWrapper layers until the activity is reached. A dialog built on any other
		// context makes the final cast fail.
		while (!(context instanceof MenuWifiActivity) && context instanceof ContextWrapper)
			context = ((ContextWrapper) context).getBaseContext();
		return (MenuWifiActivity) context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MenuWifiActivity activity = activityOf(dialog);
		// The activity's callback must be the WifiMessageHandler, which fills codeUrl once the
		// log-in page has been read.
		String codeUrl = ((WifiMessageHandler) activity.callback).codeUrl;
		if (codeUrl == null) {
			ToastUtil.show(activity, "正在连接机场Wi-Fi，请稍候");
			return;
		}
		String phone = WifiMessageHandler.wifiPhone(activity);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("terminal", TERMINALS[which]);
		params.put("phone", phone.equals("") ? UserSession.getPhone() : phone);
		MenuWifiActivity.startWifiSubmit(activity, codeUrl, params);
	}
}
