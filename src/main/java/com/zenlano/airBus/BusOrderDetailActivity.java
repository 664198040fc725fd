/*
 * Shows one bus-ticket order and the actions its state allows. onCreate wires the views, reads the
 * "orderID" extra and calls loadOrder, which shows a loading dialog and sends a detail request
 * whose OrderDetailCallback holds this activity. bindOrder then fills the views from the order
 * field, so that field must be set before it runs. The order's numeric state decides which of pay,
 * refund and cancel are offered. Cancel and refund go through confirmation dialogs whose listeners
 * receive this activity, and the static cancelOrder and refundOrder helpers send the matching
 * requests.
 */
package com.zenlano.airBus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequestFactory;
import airport.api.Serverimpl.bcia.model.BusOrderDetail;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.image.ImageLoader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.UserSession;
import com.zenlano.web.WebActivity;

import java.util.ArrayList;

public class BusOrderDetailActivity extends BaseActivity implements
		View.OnClickListener, TopBack.TopBackListener {
	/**
	 * Top bar whose right-hand point action is cancelling the order; bindOrder shows that action
	 * only for an unpaid order.
	 */
	TopBack topBar;
	/**
	 * The activity itself, kept as the Context for dialogs, the row inflater and the pay intent.
	 */
	Context context = this;
	/**
	 * contentLayout becomes visible only at the end of bindOrder; qrLayout is shown only when the
	 * order has a QR code URL.
	 */
	View contentLayout, qrLayout;
	LinearLayout lineListLayout;
	private TextView ticketName, stationInterval, price, privilegeMsg, expiryDate, orderIdText, payDate, orderState, qrText, refundButton, timeInterval, phoneText, payButton;
	private ImageView qrImage;
	/**
	 * Order currently displayed; bindOrder and onClick read it without a null check, so both
	 * assume it has been set.
	 */
	BusOrderDetail order;
	String orderId, userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_order_detail_activity);
		topBar = (TopBack) findViewById(R.id.top_bus_order_detail);
		topBar.setListener(this);
		// Cancel stays hidden until bindOrder sees state 0, so an order that is still loading
		// cannot be cancelled.
		topBar.setPointVisibility(View.GONE);
		topBar.setPointText("取消订单");
		topBar.setTitle("订单详情");
		
		contentLayout = findViewById(R.id.ll_layout);
		ticketName = (TextView) findViewById(R.id.bus_ticket_name);
		stationInterval = (TextView) findViewById(R.id.bus_station_interval);
		price = (TextView) findViewById(R.id.tv_price);
		privilegeMsg = (TextView) findViewById(R.id.tv_price_privilege_msg);
		expiryDate = (TextView) findViewById(R.id.tv_bus_expiry_date);
		orderIdText = (TextView) findViewById(R.id.tv_bus_orderid);
		payDate = (TextView) findViewById(R.id.bus_pay_date);
		qrLayout = findViewById(R.id.ll_qr);
		orderState = (TextView) findViewById(R.id.bus_order_state);
		refundButton = (TextView) findViewById(R.id.bus_refund_ticket);
		refundButton.setOnClickListener(this);
		qrImage = (ImageView) findViewById(R.id.img_bus_qr);
		qrText = (TextView) findViewById(R.id.tv_bus_qr);
		timeInterval = (TextView) findViewById(R.id.tv_bus_time_interval);
		phoneText = (TextView) findViewById(R.id.tv_bus_order_detail_phone);
		phoneText.setOnClickListener(this);
		payButton= (TextView) findViewById(R.id.tv_bus_pay);
		payButton.setOnClickListener(this);
		
		// The user id comes from the session and the order id from the launching intent, which
		// must carry extras with an "orderID" entry, because getExtras() returns null when there
		// are none.
		userId = UserSession.getUserId();
		Bundle bundle = getIntent().getExtras();
		orderId = bundle.getString("orderID");
		loadOrder(orderId);
		
		// Registers this activity with the shared AppManager held by MyApplication.
		AppManager mm = MyApplication.mapManager;
		mm.addActivity(this);
	}

	/**
	 * Asks for confirmation before cancelling; the confirm and dismiss listeners both receive this
	 * activity.
	 */
	@Override
	public final void onPointClick() {
		AlertDialog alert = new AlertDialog.Builder(this)
				.setTitle("您确定取消订单吗")
				.setMessage(null)
				.setPositiveButton("确定", new CancelConfirmListener(this))
				.setNegativeButton("取消", new CancelDismissListener(this))
				.create();
		alert.show();

	}

	@Override
	public final void onBackClick() {
		finish();
	}

	/**
	 * Copies the loaded order into the views. Order id and pay time are written only when
	 * non-empty, so an empty value leaves the layout's text in place. The visibility resets just
	 * before the state switch mean each case changes only what differs, and a later bind does not
	 * keep buttons from a previous state.
	 */
	final void bindOrder() {
		// Hidden again here so that only an unpaid order (case 0 below) shows the cancel action.
		topBar.setPointVisibility(View.GONE);
		ticketName.setText(order.ticketName);
		stationInterval.setText("("+order.stationInterval+")");
		price.setText("总价: "+order.price+"元");
		privilegeMsg.setText(order.privilegeMsg);
		expiryDate.setText("有效期: "+order.expiryDate);
		timeInterval.setText("运营时间: "+order.operatingTime);
		phoneText.setText(order.phone+"  ");
		if(!TextUtils.isEmpty(order.orderId)){
			orderIdText.setText("订单编号: "+order.orderId);
		}
		if(!TextUtils.isEmpty(order.payTime)){
			payDate.setText("付款时间: "+order.payTime);
		}
		if(TextUtils.isEmpty(order.qrCodeUrl)){
			qrLayout.setVisibility(View.GONE);
		}else{
			qrLayout.setVisibility(View.VISIBLE);
			// ImageLoader fetches the QR image from the URL into qrImage.
			ImageLoader.load(order.qrCodeUrl, qrImage).start();
		}
		
		//0:未支付 1:已使用 2:未使用 3:已过期 4:已退票  5:已取消
		payButton.setVisibility(View.GONE);
		orderIdText.setVisibility(View.VISIBLE);
		refundButton.setVisibility(View.GONE);
		qrText.setVisibility(View.GONE);
		// state must be a numeric string, because Integer.valueOf throws NumberFormatException
		// otherwise, and a value outside 0 to 5 matches no case and keeps the defaults above. For
		// example, "2" shows the pay time and refund button, while "0" shows the pay button and
		// cancel action and hides the order id and pay time.
		switch (Integer.valueOf(order.state)){
		case 0:
			orderState.setText("未支付");
			orderIdText.setVisibility(View.GONE);
			payDate.setVisibility(View.GONE);
			refundButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
			topBar.setPointVisibility(View.VISIBLE);
			break;
		case 1:
			orderState.setText("已使用");
			qrText.setText("已扫描使用");
			qrText.setVisibility(View.VISIBLE);
			payDate.setVisibility(View.VISIBLE);
			orderState.setTextColor(getResources().getColor(R.color.tv_dark_blue));
			refundButton.setVisibility(View.GONE);
			break;
		case 2:
			orderState.setText("未使用");
			payDate.setVisibility(View.VISIBLE);
			refundButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			orderState.setText("已过期");
			qrText.setText("已过期");
			payDate.setVisibility(View.VISIBLE);
			qrText.setVisibility(View.VISIBLE);
			refundButton.setVisibility(View.VISIBLE);
			orderState.setTextColor(getResources().getColor(R.color.tv_dark_blue));
			break;
		case 4:
			orderState.setText("已退票");
			qrText.setText("已退票");
			payDate.setVisibility(View.VISIBLE);
			qrText.setVisibility(View.VISIBLE);
			orderState.setTextColor(getResources().getColor(R.color.tv_dark_blue));
			break;
		case 5:
			orderState.setText("已取消");
			payDate.setVisibility(View.GONE);
			orderState.setTextColor(getResources().getColor(R.color.tv_dark_blue));
			break;
		}
		
		// The route section appears only when the order has at least one line; its list is emptied
		// before rows are added so a repeated bind does not duplicate them.
		RelativeLayout rl_line = (RelativeLayout) findViewById(R.id.rl_bus_line);
		ArrayList<String> lines = order.lines;
		if (lines != null && lines.size() != 0) {
			rl_line.setVisibility(View.VISIBLE);
			lineListLayout = (LinearLayout) findViewById(R.id.ll_bus_line_list);
			lineListLayout.removeAllViews();
			addLineItems(lineListLayout, lines);
		} else {
			rl_line.setVisibility(View.GONE);
		}
		// Made visible last, after every field has been filled.
		contentLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Inflates one row per line name into vg in list order. The first row hides the connector
	 * above it and the last row hides the connector below, while middle rows keep the layout's
	 * defaults. With three lines, row 0 hides its upper connector, row 2 hides its lower one and
	 * row 1 is untouched. With a single line only the i == 0 branch runs, so its lower connector
	 * stays visible.
	 */
	private void addLineItems(ViewGroup vg, ArrayList<String> lines) {
		LayoutInflater inFlate = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			RelativeLayout linelayout = (RelativeLayout) inFlate.inflate(
					R.layout.bus_order_detail_line_item, null);
			// The row is inflated without a parent, which drops its root layout params, so width
			// and height are supplied here when it is added.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView tv_way = (TextView) linelayout.findViewById(R.id.tv_bus_way);
			ImageView iv_line = (ImageView) linelayout.findViewById(R.id.iv_bus_line);
			ImageView iv_line_below = (ImageView) linelayout.findViewById(R.id.iv_bus_line_below);
			tv_way.setText(line);
			
			if(i == 0){
				iv_line.setVisibility(View.INVISIBLE);
				iv_line_below.setVisibility(View.VISIBLE);
			}else if(i == lines.size()-1){
				iv_line.setVisibility(View.VISIBLE);
				iv_line_below.setVisibility(View.GONE);
			}
			
			vg.addView(linelayout, params);
		}
	}
	
	/**
	 * Shows the loading dialog and starts the detail request; the reply goes to an
	 * OrderDetailCallback holding this activity.
	 */
	final void loadOrder(String id){
		LoadingDialog.show(context);
		ServerRequest req=BciaRequestFactory.busOrderDetail(id);
		req.callback=new OrderDetailCallback(this);
		req.execute();
	}

	/**
	 * Sends a "busOrderRefund" request. The name and value arrays are paired by index, so userID,
	 * orderID and price must stay in the same order in both. The reply goes to a RefundCallback
	 * holding the activity and order id.
	 */
	static void refundOrder(BusOrderDetailActivity activity, String userId, String orderId, String price) {
		ServerRequest req = new ServerRequest("busOrderRefund",
				new String[] { "userID", "orderID", "price" }, new String[] { userId, orderId, price });
		req.callback = new RefundCallback(activity, orderId);
		req.execute();
	}

	/**
	 * Sends a "busOrderCancel" request with userID and orderID paired by index; a CancelCallback
	 * holding the activity and order id receives the reply.
	 */
	static void cancelOrder(BusOrderDetailActivity activity, String userId, String orderId) {
		ServerRequest req = new ServerRequest("busOrderCancel",
				new String[] { "userID", "orderID" }, new String[] { userId, orderId });
		req.callback = new CancelCallback(activity, orderId);
		req.execute();
	}

	/**
	 * Handles the refund, phone and pay views, all of which read the loaded order.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.bus_refund_ticket:
			// The price is taken when the button is pressed and handed to the confirm listener
			// together with the activity.
			String refundPrice = order.price;
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setTitle("您确定退票吗")
					.setMessage(null)
					.setPositiveButton("确定", new RefundConfirmListener(this, refundPrice))
					.setNegativeButton("取消", new RefundDismissListener(this))
					.create();
			dialog.show();
			break;
		case R.id.tv_bus_order_detail_phone:
			// The number is shown as the dialog message and is also passed to the call listener.
			final String phoneNum = order.phone;
			new AlertDialog.Builder(context)
					.setTitle(R.string.viewpager_traffic_bus_line_detail_prompt_call)
					.setMessage(phoneNum)
					.setPositiveButton("确定", new CallConfirmListener(this, phoneNum))
					.setNegativeButton("取消", new CallDismissListener(this))
					.create().show();
			break;
		case R.id.tv_bus_pay:
			// Payment happens in WebActivity, opened on the order's payUrl with the "isParam"
			// extra set to "0".
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("url", order.payUrl);
			intent.putExtra("isParam", "0");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Tells the user the refund request was submitted; the button has no listener, so pressing it
	 * only closes the dialog.
	 */
	final void showRefundSubmitted() {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("提交成功")
				.setMessage("您的退票申请已提交，审核通过之后，退款会在3-7个工作日内返回到您的百度账户。")
				.setPositiveButton("确定", null).create();
		dialog.show();
	}
	
}
