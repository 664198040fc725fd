/*
 * Toggles following for the flight shown on the detail screen.
 */
package com.zenlano.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.UserRoleActivity;

/** 关注图标：已关注则取消，否则先选身份（结果回到 requestCode 0） */
final class AttentionClickListener implements View.OnClickListener {
	private final FlightDetailActivity activity;

	AttentionClickListener(FlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Followed state is read from the shared MyApplication.pathList. An unfollowed flight
		// first opens UserRoleActivity, and the activity's result handler for request code 0
		// continues from there.
		if (MyApplication.pathList.contains(activity.flightId)) {
			FlightDetailActivity.requestCancelAttention(activity, activity.flightId);
		} else {
			activity.startActivityForResult(new Intent(activity, UserRoleActivity.class), 0);
			// The role screen slides in from the bottom; 0 gives the current screen no exit
			// animation.
			activity.overridePendingTransition(R.anim.bottom_in, 0);
		}
	}
}
