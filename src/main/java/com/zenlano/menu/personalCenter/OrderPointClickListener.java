package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.util.ToastUtil;

/** The place mark (hidden on these screens): names the order. */
final class OrderPointClickListener implements View.OnClickListener {
	private final OrderDetailActivity activity;

	OrderPointClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtil.show(activity, activity.orderNameView.getText().toString());
	}
}
