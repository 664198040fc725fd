/*
 * Screen that lists the user's tickets. onCreate inflates the shared cv_list_activity layout, sets
 * the title and wires the back and item-click listeners. onResume then builds a ticket-list
 * request for the current user id, sets a TicketListCallback bound to this activity on it and
 * hands it to the progress view.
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
public class CVTicketListActivity extends BaseActivity {
	BCIAProgressView progressView;
	ListView ticketList;
	TicketItemClickListener ticketAdapter;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cv_list_activity);
		TopBack titleBar = (TopBack)findViewById(R.id.titleBar);
		titleBar.setTitle("电子票单");
		titleBar.setListener(new TicketListBackListener(this));
		
		progressView = (BCIAProgressView)findViewById(R.id.progressView);
		ticketList = (ListView)findViewById(R.id.ticketList);
		ticketAdapter = new TicketItemClickListener(this);
		ticketList.setOnItemClickListener(ticketAdapter);
	}
	
	protected void onResume() {
		super.onResume();
		
		// The request is built in onResume rather than onCreate, so the list is requested again
		// each time the screen comes back to the foreground.
		ServerRequest newRequest = ServerApi.getTicketList(UserSession.getUserId());
		newRequest.callback = new TicketListCallback(this);
		progressView.attach(newRequest, null);
	}
}
