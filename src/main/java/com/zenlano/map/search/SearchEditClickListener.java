/*
 * Only the cursor changes here; focus and the keyboard are left to the EditText's own handling of
 * the tap.
 */
package com.zenlano.map.search;

import android.view.View;

/** 点输入框：显示光标，好接着输入 */
final class SearchEditClickListener implements View.OnClickListener {
	private final SearchToolView view;

	SearchEditClickListener(SearchToolView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.searchEdit.setCursorVisible(true);
	}
}
