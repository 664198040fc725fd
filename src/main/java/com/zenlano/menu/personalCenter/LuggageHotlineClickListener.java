/*
 * Opens the system dialer with a tel: URI built from the order detail's service number;
 * ACTION_DIAL does not place the call.
 */
package com.zenlano.menu.personalCenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The hotline: opens the dialer with the service number. */
final class LuggageHotlineClickListener implements View.OnClickListener {
	private final LuggageOrderDetailActivity activity;

	LuggageHotlineClickListener(LuggageOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Needs orderDetail to have been loaded.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.orderDetail.serviceTel)));
	}
}
