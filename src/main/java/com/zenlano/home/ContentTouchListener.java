/*
 * Lets taps on the content area close the open side menu without reaching the content.
 */
package com.zenlano.home;

import android.view.MotionEvent;
import android.view.View;

/** 侧滑菜单开着时点内容区：收起菜单，这次触摸不往下传 */
final class ContentTouchListener implements View.OnTouchListener {
	ContentTouchListener(HomeActivity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With the menu closed, touches pass through to the content.
		if (!HomeActivity.slidingMenu.isOpen())
			return false;
		// Every event of the gesture is consumed, but the menu closes only on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_UP)
			HomeActivity.slidingMenu.close();
		return true;
	}
}
