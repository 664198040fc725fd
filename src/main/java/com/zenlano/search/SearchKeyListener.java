/*
 * Lets the Enter key act as a click on the activity's btn_search view.
 */
package com.zenlano.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.zenlano.R;

/** 搜索框回车：同点搜索按钮 */
public final class SearchKeyListener implements View.OnKeyListener {
	private final Activity activity;

	public SearchKeyListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER)
			return false;
		if (event.getAction() == KeyEvent.ACTION_UP)
			activity.findViewById(R.id.btn_search).performClick();
		// Both Enter down and up are consumed so the field gets no newline, but the click fires
		// only once, on release.
		return true;
	}
}
