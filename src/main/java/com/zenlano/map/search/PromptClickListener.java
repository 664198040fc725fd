/*
 * Asks SearchToolView's listener to open search when the prompt is tapped, if a listener is set.
 */
package com.zenlano.map.search;

import android.view.View;

final class PromptClickListener implements View.OnClickListener {
	private final SearchToolView view;

	PromptClickListener(SearchToolView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null)
			view.listener.onSearchClick();
	}
}
