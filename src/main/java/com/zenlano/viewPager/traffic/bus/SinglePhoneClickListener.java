/*
 * Asks before dialing. A click, or a direct confirmCall from other listeners, shows a dialog with
 * the number. Confirming opens the dialer with tel: plus the number, and cancelling just closes
 * the dialog.
 */
package com.zenlano.viewPager.traffic.bus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlano.R;

/** 点电话：确认后打开拨号盘 */
class SinglePhoneClickListener implements View.OnClickListener {
	private final Context context;
	private final String phone;

	SinglePhoneClickListener(Context context, String phone) {
		this.context = context;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		confirmCall(context, phone);
	}

	static void confirmCall(final Context context, final String phone) {
		new AlertDialog.Builder(context).setTitle(R.string.viewpager_traffic_bus_line_detail_prompt_call)
				.setMessage(phone)
				.setPositiveButton(R.string.dialog_confirm_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL only fills in the dialer, so the user still places the call
						// and no call permission is needed.
						context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
					}
				}).setNegativeButton(R.string.dialog_cancel_button, null).show();
	}
}
