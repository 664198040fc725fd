package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

/** Pay: no payment service is at hand here, so the order stays unpaid. */
final class LuggagePayClickListener implements View.OnClickListener {
	private final LuggageOrderDetailActivity activity;

	LuggagePayClickListener(LuggageOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.show(activity, activity.getString(R.string.menu_pay_unavailable));
	}
}
