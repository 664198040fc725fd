/*
 * Submits the trimmed text of SearchToolView's field to its listener when Enter or Search is
 * released.
 */
package com.zenlano.map.search;

import android.view.KeyEvent;
import android.view.View;

/** 输入框里按回车（搜索键）提交关键字 */
final class SearchKeyListener implements View.OnKeyListener {
	private final SearchToolView view;

	SearchKeyListener(SearchToolView view) {
		this.view = view;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_SEARCH)
			return false;
		// Both the press and the release are consumed, but only the release submits, so one key
		// press sends one query.
		if (event.getAction() == KeyEvent.ACTION_UP && view.listener != null)
			view.listener.onQuerySubmit(view.searchEdit.getText().toString().trim());
		return true;
	}
}
