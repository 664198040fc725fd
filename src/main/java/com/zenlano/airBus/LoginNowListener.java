/*
 * Dialog button handler that starts LoginActivity from the discount activity with an explicit
 * intent; the discount activity is not finished here.
 */
package com.zenlano.airBus;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlano.menu.personalCenter.LoginActivity;

/** 马上登录 */
final class LoginNowListener implements DialogInterface.OnClickListener {
	private final AirBusDiscountActivity activity;

	LoginNowListener(AirBusDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
