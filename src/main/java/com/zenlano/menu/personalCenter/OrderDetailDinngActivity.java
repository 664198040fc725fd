/*
 * Shows a dining or ticket order on the shared order_detail_activity layout, relabelling its keys
 * and hiding the hotline row. onCreate reads the id and an integer type from the intent. It sends
 * a dinner-order request when the type is 0, which is also the default when the extra is missing,
 * and a ticket-order request otherwise, each with a listener holding this activity. fillData maps
 * the string orderType and numeric status to a label and button text, and the top-right button
 * always sends the delete type "5".
 */
package com.zenlano.menu.personalCenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.ImageUtil;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Ui.LoadingDialog;
import airport.api.bean.OrderDetailData.OrderDetailInfo;

/**
 * 用餐订单和门票订单详情页面
 */
public class OrderDetailDinngActivity extends Activity implements TopBack.TopBackListener {
	Context context = this;
	/**
	 * Every branch that assigns this uses "删除", the same as this initial value, so the button
	 * always reads "删除订单".
	 */
	String actionTxet = "删除";
	private Handler handler;
	String actionType;
	private String orderId;
	TopBack topBar;
	TextView orderNameView,statusView,createDateView,numberView,phoneView;
	private TextView priceView;
	private TextView placeView;
	TextView orderIdView,orderDateView;
	private TextView hotlineView;
	ImageView imageView,pointImage;
	private TextView nameKey;
	private TextView placeKey;
	private TextView dateKey;
	private TextView numberKey;
	private TextView priceKey;
	private LinearLayout hotLineLayout;
	private LinearLayout layout4;
	
	
	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onPointClick() {
		
		final ServerRequest request;
		// Always sends type "5" whatever the status, even before fillData runs, using the id read
		// in onCreate.
		request = ServerApi.cancelOrder(orderId, "5");
		request.listener = new DinngOrderActionListener(this, "5");
		
		request.send();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Reuses the general order layout; the key labels set below replace its wording for dining
		// and tickets.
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
				priceKey = (TextView) findViewById(R.id.order_detail_price_key);
				numberView = (TextView) findViewById(R.id.order_detail_number);
				numberKey = (TextView) findViewById(R.id.order_detail_number_key);
				statusView = (TextView) findViewById(R.id.order_detail_status);
				orderIdView = (TextView) findViewById(R.id.order_detail_orderID);
				phoneView = (TextView) findViewById(R.id.order_detail_name_pnone);
				nameKey = (TextView) findViewById(R.id.order_detail_name_pnone_key);
				placeView = (TextView) findViewById(R.id.order_detail_orderPlace);
				placeKey = (TextView) findViewById(R.id.order_detail_orderPlace_key);
				orderDateView = (TextView) findViewById(R.id.order_detail_orderDate);
				dateKey = (TextView) findViewById(R.id.order_detail_orderDate_key);
				hotlineView = (TextView) findViewById(R.id.order_detail_hotline);
				pointImage = (ImageView) findViewById(R.id.order_detail_point);
				
				hotLineLayout = (LinearLayout) findViewById(R.id.linear_hotLine);
				layout4 = (LinearLayout) findViewById(R.id.linear_4);
				
				numberKey.setText("预定人数：");
				nameKey.setText("商家名称：");
				placeKey.setText("商家地址：");
				dateKey.setText("就餐时间：");
				
				// INVISIBLE keeps this row's space in the layout, while GONE on the hotline row
				// removes that row's space entirely.
				layout4.setVisibility(View.INVISIBLE);
				hotLineLayout.setVisibility(View.GONE);
				handler = new Handler();
				
				orderId = getIntent().getStringExtra("orderIDDetailDinng");
				// A missing extra defaults to 0, so the dinner request is the fallback; any
				// nonzero value, not only 1, selects the ticket request.
				int orderType = getIntent().getIntExtra("orderTypeDetailDinng", 0);
				Log.d("mylog", orderId + "**********************  " + orderType);
				
				ServerRequest request2;
				if(orderType == 0){
					LoadingDialog.show(OrderDetailDinngActivity.this);
					request2 = ServerApi.getDinnerOrder(orderId);
					request2.listener = new DinnerOrderRequestListener(this);
				} else {
					LoadingDialog.show(OrderDetailDinngActivity.this);
					request2 = ServerApi.getTicketOrder(orderId);
					request2.listener = new TicketOrderRequestListener(this);
				}

				request2.send();
	}

	/**
	 * 按订单类型（"0" 用餐，"1" 门票）显示状态，并显示订单详情
	 */
	static void fillData(OrderDetailDinngActivity activity, OrderDetailInfo info) {
		String status = "未处理";
		// orderType is compared as a string and must be non-null. A value other than "0" or "1"
		// skips both switches, leaving the label "未处理" and actionType unchanged.
		if(info.orderType.equals("0")) {
			// The two switches differ only in the label for status 1. Status 3 leaves actionType
			// as it was, and unlisted values set "5" but keep the "未处理" label.
			switch (Integer.valueOf(info.status)) {
			case 0:
				status = "已受理";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 1:
				status = "已就餐";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 2:
				status = "已失效";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 3:
				status = "已删除";
				break;
			default:
				activity.actionType = "5";
				break;
			}
		}
		else if(info.orderType.equals("1")) {
			switch (Integer.valueOf(info.status)) {
			case 0:
				status = "已受理";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 1:
				status = "已提货";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 2:
				status = "已失效";
				activity.actionTxet = "删除";
				activity.actionType = "5";
				break;
			case 3:
				status = "已删除";
				break;
			default:
				activity.actionType = "5";
				break;
			}
		}
		activity.topBar.setRightButtonText(activity.actionTxet + "订单");
		ImageUtil.loadImage(info.imageUrl, activity.imageView);
		activity.createDateView.setText(info.createDate);
		activity.orderNameView.setText(info.orderName);
		activity.numberView.setText(info.number);
		activity.orderIdView.setText(info.orderId);
		activity.orderDateView.setText(info.orderDate);
		// The shop name goes into the view that onCreate labels as the business name.
		activity.phoneView.setText(info.shopName);
		activity.statusView.setText(status);
		// The click listener goes on the point icon, whose visibility is left as the layout sets
		// it.
		activity.pointImage.setOnClickListener(new DinngPointClickListener(activity));
	}}
