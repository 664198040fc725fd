/*
 * Stores the form of address chosen in the reservation screen's radio group. The woman button
 * gives 女士, and any other checked id gives 先生.
 */
package com.zenlano.viewPager.shopping.detail;

import android.widget.RadioGroup;

import com.zenlano.R;

/** 称呼：女士或先生，提交时接在姓名后 */
final class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final OnlineReservationActivity activity;

	SexCheckedListener(OnlineReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.sex = checkedId == R.id.rb_woman ? "女士" : "先生";
	}
}
