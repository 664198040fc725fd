/*
 * Dialog button handler that closes the dialog and sends no new request from the discount screen.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 只关掉对话框 */
final class RetryActivateListener implements DialogInterface.OnClickListener {
	RetryActivateListener(AirBusDiscountActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
