/*
 * Voucher-list screen built like the ticket list: it reuses cv_list_activity and a
 * TicketItemClickListener, sets the title and back listener, and on every resume requests the
 * voucher list for the current user id, with a VoucherListCallback attached, before passing the
 * request to the progress view.
 */
package com.zenlano.cardVoucher;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Ui.Load.BCIAProgressView;

import android.os.Bundle;
import android.widget.ListView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.UserSession;
import com.zenlano.menu.orderlist.TopBack;

@SuppressWarnings("deprecation")
public class CVVoucherListActivity extends BaseActivity {
	BCIAProgressView progressView;
	ListView voucherList;
	TicketItemClickListener voucherAdapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cv_list_activity);
		TopBack titleBar = (TopBack)findViewById(R.id.titleBar);
		titleBar.setTitle("优惠券");
		titleBar.setListener(new VoucherListBackListener(this));
		
		progressView = (BCIAProgressView)findViewById(R.id.progressView);
		// The layout is shared with the ticket screen, so the list view is found through the
		// ticketList id.
		voucherList = (ListView)findViewById(R.id.ticketList);
		voucherAdapter = new TicketItemClickListener(this);
		voucherList.setOnItemClickListener(voucherAdapter);
	}
	
	protected void onResume() {
		super.onResume();
		
		ServerRequest newRequest = ServerApi.getVoucherList(UserSession.getUserId());
		newRequest.callback = new VoucherListCallback(this);
		progressView.attach(newRequest, null);
	}
}
