/*
 * Toggles BaseFunView's top my-side panel. Nothing happens while disabled or without a listener.
 * If the panel is open with line1 showing, it closes; otherwise line1 becomes the only visible
 * indicator, the panel is marked shown and the listener is told.
 */
package com.zenlano.map.floater;

import android.view.View;

/** “我身边”：打开或收起上方的我身边面板 */
final class BaseFunMySideClickListener implements View.OnClickListener {
	private final BaseFunView view;

	BaseFunMySideClickListener(BaseFunView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (!view.enabled || view.listener == null)
			return;
		if (view.topShown && view.line1.getVisibility() == View.VISIBLE) {
			view.hideTop();
			return;
		}
		view.line2.setVisibility(View.INVISIBLE);
		view.line3.setVisibility(View.INVISIBLE);
		view.line1.setVisibility(View.VISIBLE);
		view.topShown = true;
		view.listener.onTopToggled(true);
	}
}
