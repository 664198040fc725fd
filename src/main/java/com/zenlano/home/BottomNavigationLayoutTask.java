/*
 * Scrolls the home screen's bottom tab strip back to its start, posted so it runs once the strip
 * is laid out.
 */
package com.zenlano.home;

/** 底部导航排好以后滚回开头（首页标签） */
final class BottomNavigationLayoutTask implements Runnable {
	private final HomeActivity activity;

	BottomNavigationLayoutTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Skipped once the activity is finishing, whose views may be going away.
		if (!activity.isFinishing())
			HomeActivity.bottomNavScroll.scrollTo(0, 0);
	}
}
