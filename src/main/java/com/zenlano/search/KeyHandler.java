/*
 * Hides the keyboard for flightNumberEdit when Enter is released, and consumes that release.
 */
package com.zenlano.search;

import android.view.KeyEvent;
import android.view.View;

import com.zenlano.util.KeyboardUtil;

/** 航班号输入框：回车收起键盘 */
final class KeyHandler implements View.OnKeyListener {
	private final SearchFlightActivity activity;

	KeyHandler(SearchFlightActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			KeyboardUtil.hideKeyboard(activity.flightNumberEdit);
			return true;
		}
		// Enter key-down and all other keys return false, so the field still handles them.
		return false;
	}
}
