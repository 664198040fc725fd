/*
 * Dialog button handler that closes the dialog and takes no further step on the bus booking
 * screen.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 只关掉对话框 */
final class DisclaimerDeclinedCallback implements DialogInterface.OnClickListener {
	DisclaimerDeclinedCallback(AirBusActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
