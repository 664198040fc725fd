/*
 * Closes the web screen on click by finishing the WebActivity passed in.
 */
package com.zenlano.web;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private final WebActivity activity;

	BackClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
