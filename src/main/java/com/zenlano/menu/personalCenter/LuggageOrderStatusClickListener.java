package com.zenlano.menu.personalCenter;

import android.view.View;

import com.zenlano.R;
import com.zenlano.util.ToastUtil;

/** The "unpaid" label of a row is its pay button: no payment service is at hand, the order stays unpaid. */
final class LuggageOrderStatusClickListener implements View.OnClickListener {

	LuggageOrderStatusClickListener(LuggageOrderListActivity.LuggageOrderAdapter adapter) {
	}

	@Override
	public void onClick(View v) {
		ToastUtil.show(v.getContext(), v.getContext().getString(R.string.menu_pay_unavailable));
	}
}
