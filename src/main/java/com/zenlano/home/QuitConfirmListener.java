/*
 * Closes the home activity when the quit dialog's button is pressed.
 */
package com.zenlano.home;

import android.content.DialogInterface;

/** 确认退出：关掉主界面 */
final class QuitConfirmListener implements DialogInterface.OnClickListener {
	private final HomeActivity activity;

	QuitConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
