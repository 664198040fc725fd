/*
 * On error, toasts the message and leaves the right window open; on success, closes it and
 * confirms the shared location.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.notice.Toaster;

/** 共享位置的回答 */
final class SharePointCallback implements ServerRequest.ResponseListener {
	private final RightFunView view;

	SharePointCallback(RightFunView view) {
		this.view = view;
	}

	@Override
	public void onResult(ServerResponse response) {
		if (response.error != null) {
			new Toaster().show(response.error);
			return;
		}
		view.hideRightWindow();
		new Toaster().show("已共享您的位置");
	}
}
