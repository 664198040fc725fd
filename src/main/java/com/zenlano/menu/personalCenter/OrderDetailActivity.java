/*
 * Shows a general order's details and lets the top-right button cancel or delete it. onCreate
 * binds the views, reads the id from the intent extra "orderIDDetailDinng" and sends one detail
 * request with a listener holding this activity; the detail is not refetched on resume. fillData
 * turns the numeric status into a label, button text and actionType. onPointClick later sends that
 * actionType with the id through ServerApi.cancelOrder.
 */
package com.zenlano.menu.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.ImageUtil;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.bean.OrderDetailData.OrderDetailInfo;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends Activity implements TopBack.TopBackListener {
	Context context = this;
	

	private Handler handler;
	String actionType;
	/**
	 * Default button word. fillData keeps it for status 5 or an unknown value, so the button reads
	 * as cancel until a status changes it.
	 */
	String actionText = "取消";
	private String orderId;
	TopBack topBar;
	OrderDetailInfo orderDetail;
	TextView orderNameView,statusView,createDateView,numberView,priceView,phoneView;
	private TextView placeView;
	TextView orderIdView,orderDateView,hotlineView;
	ImageView imageView,pointImage;
	
	
	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onPointClick() {

		ServerRequest request;
		
		// Sends whatever actionType fillData last set: "4" cancels and "5" deletes. Before the
		// detail arrives, and for status 5 or an unknown status, it is still null and nothing is sent.
		if (actionType == null) {
			return;
		}
		// The same API call handles both cancel and delete, and the listener is told which type
		// was sent.
		request = ServerApi.cancelOrder(orderId, actionType);
		request.listener = new OrderActionListener(this, actionType);
		
		request.send();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.order_detail_activity);
		
		//初始化
		
				topBar = (TopBack) findViewById(R.id.map_myside_searchresult_top);
				topBar.setTopBackListener(this);
				topBar.setTitle("订单详情");
				topBar.setRightButtonVisibility(View.VISIBLE);
				
				imageView = (ImageView) findViewById(R.id.order_detail_image);
				createDateView = (TextView) findViewById(R.id.order_detail_createDate);
				orderNameView = (TextView) findViewById(R.id.order_detail_orderName);
				priceView = (TextView) findViewById(R.id.order_detail_price);
				numberView = (TextView) findViewById(R.id.order_detail_number);
				statusView = (TextView) findViewById(R.id.order_detail_status);
				orderIdView = (TextView) findViewById(R.id.order_detail_orderID);
				phoneView = (TextView) findViewById(R.id.order_detail_name_pnone);
				placeView = (TextView) findViewById(R.id.order_detail_orderPlace);
				orderDateView = (TextView) findViewById(R.id.order_detail_orderDate);
				hotlineView = (TextView) findViewById(R.id.order_detail_hotline);
				pointImage = (ImageView) findViewById(R.id.order_detail_point);
				
				// The point icon starts hidden; fillData attaches its click listener without
				// changing its visibility.
				pointImage.setVisibility(View.GONE);
				
				handler = new Handler();
				
				orderId = getIntent().getStringExtra("orderIDDetailDinng");
				 
				Log.d("mylog", orderId + "**********************");
				
				ServerRequest request2;

				request2 = ServerApi.getOrderDetail(orderId);
				request2.listener = new OrderDetailRequestListener(this);

				request2.send();
				
	}

	/**
	 * 根据订单状态设置右上角按钮文字和操作类型，并显示订单详情
	 */
	static void fillData(OrderDetailActivity activity, OrderDetailInfo info) {
		String status = "未处理";
		// status must be a decimal integer string. For example, "0" gives type "4" with "取消订单",
		// while "1" and "4" both give type "5" with "删除订单". Status 5 and any other value leave
		// actionText and actionType as they were.
		switch (Integer.valueOf(info.status)) {
		case 0:
			status = "已预定";
			activity.actionText = "取消";
			activity.actionType = "4";
			break;
		case 1:
			status = "已完成";
			activity.actionText = "删除";
			activity.actionType = "5";
			break;
		case 4:
			status = "已取消";
			activity.actionText = "删除";
			activity.actionType = "5";
			break;
		case 5:
			status = "已删除";
			break;
		default:
			break;
		}
		activity.topBar.setRightButtonText(activity.actionText + "订单");
		ImageUtil.loadImage(info.imageUrl, activity.imageView);
		activity.createDateView.setText(info.createDate);
		activity.orderNameView.setText(info.orderName);
		// Price gets a currency-sign prefix. The hotline is set only when non-null, so otherwise
		// the layout's own text stays.
		activity.priceView.setText("¥ " + info.price);
		activity.numberView.setText(info.number);
		activity.orderIdView.setText(info.orderId);
		activity.orderDateView.setText(info.orderDate);
		if(null != info.hotline) {
			activity.hotlineView.setText(info.hotline);
		}
		activity.phoneView.setText(info.contactName + "   " + info.phone);
		activity.statusView.setText(status);
		activity.pointImage.setOnClickListener(new OrderPointClickListener(activity));
	}}
