/*
 * Click handler that finishes the likes activity it holds, so that screen closes.
 */
package com.zenlano.menu;

import android.view.View;

/** Back: closes the likes list. */
final class ZanListBackListener implements View.OnClickListener {
	private final MenuZanListActivity activity;

	ZanListBackListener(MenuZanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
