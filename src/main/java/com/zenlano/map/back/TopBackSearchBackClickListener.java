package com.zenlano.map.back;

import android.view.View;

/** The back button of a TopBackSearchView: tells its listener. */
final class TopBackSearchBackClickListener implements View.OnClickListener {
	private final TopBackSearchView view;

	TopBackSearchBackClickListener(TopBackSearchView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null)
			view.listener.onBackClick();
	}
}
