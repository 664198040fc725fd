/*
 * Item click handler for the ticket and voucher list screens; it keeps no reference to the
 * activity, and onItemClick has no body.
 */
package com.zenlano.cardVoucher;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/** 列表里的票或券：没有详情屏，点了不做什么 */
final class TicketItemClickListener implements AdapterView.OnItemClickListener {

	TicketItemClickListener(Activity activity) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
