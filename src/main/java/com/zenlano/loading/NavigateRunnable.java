/*
 * Opens the home screen once and finishes the loading activity. The shared jumped flag makes later
 * posted copies do nothing.
 */
package com.zenlano.loading;

import android.content.Intent;

import com.zenlano.home.HomeActivity;

/** 跳到主界面，只跳一次：先到的那个跳转设 jumped，之后排着的跳转什么也不做 */
final class NavigateRunnable implements Runnable {
	private final LoadingActivity activity;

	NavigateRunnable(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only the first run that gets here navigates; the flag is set before starting the
		// activity.
		if (activity.jumped || activity.isFinishing())
			return;
		activity.jumped = true;
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}
}
