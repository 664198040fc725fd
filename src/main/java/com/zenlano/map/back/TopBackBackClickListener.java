package com.zenlano.map.back;

import android.view.View;

/** The back button of a TopBack: tells its listener. */
final class TopBackBackClickListener implements View.OnClickListener {
	private final TopBack top;

	TopBackBackClickListener(TopBack top) {
		this.top = top;
	}

	@Override
	public void onClick(View v) {
		if (top.backListener != null)
			top.backListener.onBackClick();
	}
}
