package com.zenlano.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** 弹出搜索框的键盘 */
final class ShowInputRunnable implements Runnable {
	private final SearchServiceActivity activity;

	ShowInputRunnable(SearchServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.showSoftInput(activity.searchInput, 0);
	}
}
