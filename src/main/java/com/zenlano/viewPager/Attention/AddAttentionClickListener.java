/*
 * Opens SearchFlightActivity from the followed-flights screen. The current screen is not finished,
 * so back returns to it.
 */
package com.zenlano.viewPager.Attention;

import android.content.Intent;
import android.view.View;

import com.zenlano.search.SearchFlightActivity;

/** 添加关注：去查航班 */
final class AddAttentionClickListener implements View.OnClickListener {
	private final PagerItemAttentionActivity activity;

	AddAttentionClickListener(PagerItemAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchFlightActivity.class));
	}
}
