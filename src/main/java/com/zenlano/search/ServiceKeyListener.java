/*
 * Same Enter handling as SearchKeyListener, bound to SearchServiceActivity: release clicks
 * btn_search, and both down and up are consumed.
 */
package com.zenlano.search;

import android.view.KeyEvent;
import android.view.View;

import com.zenlano.R;

/** 回车即搜索 */
final class ServiceKeyListener implements View.OnKeyListener {
	private final SearchServiceActivity activity;

	ServiceKeyListener(SearchServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Other keys return false and reach the field normally.
		if (keyCode != KeyEvent.KEYCODE_ENTER)
			return false;
		if (event.getAction() == KeyEvent.ACTION_UP)
			activity.findViewById(R.id.btn_search).performClick();
		return true;
	}
}
