package com.zenlano.map.back;

import android.view.View;

/** The point (right) button of a TopBack: tells its listener. */
final class TopBackPointClickListener implements View.OnClickListener {
	private final TopBack top;

	TopBackPointClickListener(TopBack top) {
		this.top = top;
	}

	@Override
	public void onClick(View v) {
		if (top.backListener != null)
			top.backListener.onPointClick();
	}
}
