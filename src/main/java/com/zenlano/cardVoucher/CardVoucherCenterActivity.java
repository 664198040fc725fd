/*
 * Card and voucher hub screen: onCreate sets the cv_cardvoucher_activity layout, its title and
 * back listener and keeps the progress view. Each onResume sends a fresh card-voucher-center
 * request for the current user id, with a CardVoucherCenterCallback bound to this activity, to
 * that progress view.
 */
package com.zenlano.cardVoucher;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Ui.Load.BCIAProgressView;

import android.os.Bundle;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.UserSession;
import com.zenlano.menu.orderlist.TopBack;

@SuppressWarnings("deprecation")
public class CardVoucherCenterActivity extends BaseActivity {
	BCIAProgressView progressView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cv_cardvoucher_activity);
		TopBack titleBar = (TopBack)findViewById(R.id.titleBar);
		titleBar.setTitle("卡券中心");
		titleBar.setListener(new CardVoucherCenterBackListener(this));
		
		progressView = (BCIAProgressView)findViewById(R.id.progressView);
	}
	
	protected void onResume() {
		super.onResume();
		
		ServerRequest newRequest = ServerApi.getCardVoucherCenter(UserSession.getUserId());
		newRequest.callback = new CardVoucherCenterCallback(this);
		progressView.attach(newRequest, null);
	}
}
