/*
 * Server reply handler for the like list. An error text is toasted; otherwise the reply data is
 * cast to a List and handed to the activity's static adder.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;

import com.zenlano.util.ToastUtil;

import java.util.List;

/** The like times of the user: fills the list. */
final class ZanListResponseListener implements ServerRequest.ResponseListener {
	private final MenuZanListActivity activity;

	ZanListResponseListener(MenuZanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null)
			ToastUtil.show(activity, response.error);
		else
			MenuZanListActivity.addZanTimes(activity, (List<?>) response.data);
		// Runs after both branches, so the loading dialog closes whether or not the request
		// failed.
		LoadingDialog.dismiss();
	}
}
