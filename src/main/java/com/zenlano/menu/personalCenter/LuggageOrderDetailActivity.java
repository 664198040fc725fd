/*
 * Shows one luggage-handling order and lets the user cancel it. onCreate binds the views and reads
 * the order id from the intent extra "luggageOrderID". Every onResume shows the loading dialog and
 * sends a detail request for that id, so the page refetches each time it returns to the
 * foreground. The request's listener receives this activity. fillData then renders orderDetail and
 * departure, which must already be set on the activity, and chooses the top-right and pay buttons
 * by status; the top-right button, through onPointClick, sends a cancel request only while status
 * is "0" or "1".
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Serverimpl.bcia.model.LuggageOrderInfo.LuggageDeparture;
import airport.api.Ui.LoadingDialog;

/**
 * 行李订单详情页面
 */
public class LuggageOrderDetailActivity extends BaseActivity implements TopBack.TopBackListener {
	Context context = this;
	private String orderId;
	TopBack topBar;
	/**
	 * Null until a detail response has been stored on the activity; onPointClick and fillData both
	 * depend on it.
	 */
	airport.api.Serverimpl.bcia.model.LuggageOrderInfo orderDetail;
	LuggageDeparture departure;
	TextView orderIdView,orderNameView,statusView,createDateView,priceView,orderNumberView,nameView,phoneView,placeView,endPlaceView,orderDateView,hotlineView;
	TextView payButton;
	ImageView pointImage;
	
	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onPointClick() {
		// Cancelling is allowed only for unpaid ("0") and booked ("1") orders, the same two
		// statuses for which fillData shows the top-right button. A null orderDetail means no
		// detail has arrived yet, so the tap is ignored.
		if(null != orderDetail && ("0".equals(orderDetail.status) || "1".equals(orderDetail.status))) {
			LoadingDialog.show(this);
			final String id = orderDetail.orderId;
			ServerRequest request = new ServerRequest("cancelLuggageOrder",
					new String[]{"orderID"},
					new String[]{id});
			request.listener = new LuggageOrderCancelListener(this);
			request.send();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.luggage_order_detail_activity);
		
		topBar = (TopBack) findViewById(R.id.map_myside_searchresult_top);
		topBar.setTopBackListener(this);
		topBar.setTitle("订单详情");
		// Made visible before any data arrives; fillData later hides it for statuses 2 to 5.
		topBar.setRightButtonVisibility(View.VISIBLE);
		
		orderIdView = (TextView) findViewById(R.id.tv_luggage_order_id);
		priceView = (TextView) findViewById(R.id.tv_luggage_order_price);
		orderNameView = (TextView) findViewById(R.id.luggage_order_detail_orderName);
		orderNumberView = (TextView) findViewById(R.id.luggage_order_detail_number);
		statusView = (TextView) findViewById(R.id.luggage_order_detail_status);
		createDateView = (TextView) findViewById(R.id.tv_luggage_order_createDate);
		nameView = (TextView) findViewById(R.id.tv_luggage_name);
		phoneView = (TextView) findViewById(R.id.luggage_order_detail_name_pnone);
		placeView = (TextView) findViewById(R.id.luggage_order_detail_orderPlace_key);
		pointImage = (ImageView) findViewById(R.id.luggage_order_detail_point);
		endPlaceView = (TextView) findViewById(R.id.luggage_order_detail_endPlace);
		orderDateView = (TextView) findViewById(R.id.luggage_order_detail_orderDate);
		hotlineView = (TextView) findViewById(R.id.luggage_order_detail_hotline);
		payButton = (TextView) findViewById(R.id.luggage_order_detail_pay);
		
		// Read once here, then reused by onResume for every refetch, so a missing extra sends a
		// request with a null id each time.
		orderId = getIntent().getStringExtra("luggageOrderID");
		Log.d("mylog", "orderID" + orderId);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		LoadingDialog.show(this);
		
		// Runs on every resume, not just the first start, so coming back from any other screen
		// reloads the current status.
		ServerRequest request = ServerApi.getLuggageOrderDetail(orderId);
		request.listener = new LuggageOrderDetailRequestListener(this, request);
		
		request.send();
	}

	/**
	 * 把订单详情显示到界面上，并根据订单状态设置右上角按钮和支付按钮
	 */
	static void fillData(LuggageOrderDetailActivity activity) {
		Log.d("mylog", "fillData...");
		// Precondition: orderDetail is non-null. Fields are copied as-is, so a null field shows as
		// the text "null" in the prefixed lines through string concatenation.
		activity.orderIdView.setText("订单号： " + activity.orderDetail.orderId);
		activity.priceView.setText(activity.orderDetail.price);
		activity.orderNameView.setText(activity.orderDetail.name);
		activity.orderNumberView.setText(activity.orderDetail.number);
		activity.createDateView.setText(activity.orderDetail.createDate + " 提交");
		activity.nameView.setText("预约旅客： " + activity.orderDetail.passengerName);
		activity.phoneView.setText("手机号码： " + activity.orderDetail.phone);
		
		String place = "出发位置： ";
		// The start address and the point icon appear only when departure exists and its id is not
		// the empty string; otherwise the label stays bare and the icon is hidden.
		if(null != activity.departure) {
			if(!"".equals(activity.departure.id)) {
				place = "出发位置： " + activity.departure.address;
				activity.pointImage.setVisibility(View.VISIBLE);
			}
			else {
				activity.pointImage.setVisibility(View.GONE);
			}
		}
		else {
			activity.pointImage.setVisibility(View.GONE);
		}
		activity.placeView.setText(place);
		activity.endPlaceView.setText("服务内容： " + activity.orderDetail.serviceContent);
		activity.orderDateView.setText(activity.orderDetail.appointmentTime);
		activity.hotlineView.setText(activity.orderDetail.serviceTel);
		
		// status must be a decimal integer string, because Integer.valueOf throws on null or
		// non-numeric text. A value outside 0–5 leaves the status text and both buttons as they
		// were.
		switch (Integer.valueOf(activity.orderDetail.status)) {
		case 0:
			activity.statusView.setText("待支付");
			activity.topBar.setRightButtonText("取消订单");
			activity.topBar.setRightButtonVisibility(View.VISIBLE);
			activity.payButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.statusView.setText("已预订");
			activity.topBar.setRightButtonText("取消预定");
			activity.topBar.setRightButtonVisibility(View.VISIBLE);
			activity.statusView.setTextColor(Color.BLACK);
			activity.payButton.setVisibility(View.GONE);
			break;
		case 2:
			activity.statusView.setText("已取消");
			activity.topBar.setRightButtonVisibility(View.GONE);
			activity.statusView.setTextColor(Color.BLACK);
			activity.payButton.setVisibility(View.GONE);
			break;
		case 3:
			activity.statusView.setText("已完成");
			activity.topBar.setRightButtonVisibility(View.GONE);
			activity.statusView.setTextColor(Color.BLACK);
			activity.payButton.setVisibility(View.GONE);
			break;
		case 4:
			activity.statusView.setText("已退订");
			activity.topBar.setRightButtonVisibility(View.GONE);
			activity.statusView.setTextColor(Color.BLACK);
			activity.payButton.setVisibility(View.GONE);
			break;
		case 5:
			activity.statusView.setText("已失效");
			activity.topBar.setRightButtonVisibility(View.GONE);
			activity.statusView.setTextColor(Color.BLACK);
			activity.payButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		
		// The pay listener is attached for every status, but the button is visible only for status
		// 0. The hotline becomes clickable only when serviceTel is non-null and non-empty.
		activity.payButton.setOnClickListener(new LuggagePayClickListener(activity));
		if(null != activity.orderDetail.serviceTel && !"".equals(activity.orderDetail.serviceTel)) {
			activity.hotlineView.setOnClickListener(new LuggageHotlineClickListener(activity));
		}
	}
}
