/*
 * Hides line1 and line2 and asks the listener to open favourites; line3, topShown and bottomShown
 * are left unchanged.
 */
package com.zenlano.map.floater;

import android.view.View;

/** “收藏”：收起面板，打开收藏夹 */
final class BaseFunCollectionClickListener implements View.OnClickListener {
	private final BaseFunView view;

	BaseFunCollectionClickListener(BaseFunView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (!view.enabled || view.listener == null)
			return;
		view.line1.setVisibility(View.INVISIBLE);
		view.line2.setVisibility(View.INVISIBLE);
		view.listener.onCollectionToggled(true);
	}
}
