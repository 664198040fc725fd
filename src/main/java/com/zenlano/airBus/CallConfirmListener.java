/*
 * Dialog button handler that builds a tel: URI from the phone string given at construction and
 * starts it from the order detail activity.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** 打开拨号盘 */
final class CallConfirmListener implements DialogInterface.OnClickListener {
	private final BusOrderDetailActivity activity;
	private final String phone;

	CallConfirmListener(BusOrderDetailActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
