package com.zenlano.menu;

import android.content.DialogInterface;

/** Cancel on the terminal list: closes it. */
final class WifiTerminalCancelListener implements DialogInterface.OnClickListener {

	WifiTerminalCancelListener(MenuWifiActivity.WifiClickListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
