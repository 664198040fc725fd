/*
 * Starts a search when Enter is pressed in the name box, storing the typed name on the activity
 * first.
 */
package com.zenlano.viewPager.services.lost;

import android.view.KeyEvent;
import android.view.View;

/** 回车：记下名称并查当前页 */
final class SearchKeyListener implements View.OnKeyListener {
	private final LostShowActivity activity;

	SearchKeyListener(LostShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Other keys are not consumed, so normal typing still works.
		if (keyCode != KeyEvent.KEYCODE_ENTER)
			return false;
		// Enter is consumed on both key down and key up, but the search runs only on up, so each
		// press searches once.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			activity.searchName = activity.searchNameEdit.getText().toString();
			LostShowActivity.searchCurrentPage(activity);
		}
		return true;
	}
}
