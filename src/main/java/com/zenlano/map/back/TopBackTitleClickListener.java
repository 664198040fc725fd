package com.zenlano.map.back;

import android.view.View;

/** The title of a TopBack: a tap on it does nothing. */
final class TopBackTitleClickListener implements View.OnClickListener {

	TopBackTitleClickListener(TopBack top) {
	}

	@Override
	public void onClick(View v) {
	}
}
