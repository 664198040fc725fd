/*
 * Dialog button handler that just closes the dialog, so no order is submitted for now.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;

/** 只关掉对话框 */
final class PayLaterCallback implements DialogInterface.OnClickListener {
	PayLaterCallback(AirBusActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
