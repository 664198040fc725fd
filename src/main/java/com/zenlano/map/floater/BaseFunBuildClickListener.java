/*
 * Toggles BaseFunView's bottom building/floor panel. Nothing happens while disabled or without a
 * listener. If the panel is open with line2 showing, it closes; otherwise line2 becomes the only
 * visible indicator, the panel is marked shown and the listener is told.
 */
package com.zenlano.map.floater;

import android.view.View;

/** “建筑”：打开或收起下方的楼和楼层选择 */
final class BaseFunBuildClickListener implements View.OnClickListener {
	private final BaseFunView view;

	BaseFunBuildClickListener(BaseFunView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (!view.enabled || view.listener == null)
			return;
		if (view.bottomShown && view.line2.getVisibility() == View.VISIBLE) {
			view.hideBottom();
			return;
		}
		view.line1.setVisibility(View.INVISIBLE);
		view.line3.setVisibility(View.INVISIBLE);
		view.line2.setVisibility(View.VISIBLE);
		view.bottomShown = true;
		view.listener.onBottomToggled(true);
	}
}
