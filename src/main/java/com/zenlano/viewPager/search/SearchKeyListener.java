package com.zenlano.viewPager.search;

import android.view.KeyEvent;
import android.view.View;

import com.zenlano.R;

/** 搜索框里按回车：和点搜索按钮一样 */
final class SearchKeyListener implements View.OnKeyListener {
	private final PagerItemSearchActivity activity;

	SearchKeyListener(PagerItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER)
			return false;
		if (event.getAction() == KeyEvent.ACTION_UP)
			activity.findViewById(R.id.btn_search).performClick();
		return true;
	}
}
