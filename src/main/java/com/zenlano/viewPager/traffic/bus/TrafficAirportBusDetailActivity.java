/*
 * Shows one airport bus line's detail, fetched by the "id" extra and titled with the "name" extra.
 * onCreate shows a loading dialog, executes AirportBusApi.createDetailRequest(id) with a
 * DetailRequestListener holding this activity, and wires the back button. showDetail then fills
 * the views from the detail field. Each direction's comma-separated route becomes a column of
 * inflated station rows, followed by a posted DetailUpLineRunnable or DetailDownLineRunnable given
 * the line image and the station container. Phone numbers become rows with a bullet and a touch
 * listener. onResume logs page 311 to the statistics.
 */
package com.zenlano.viewPager.traffic.bus;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.AirportBusApi;
import airport.api.Serverimpl.bcia.model.BusLineModel;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;

/**
 * 机场大巴时间列表进去的界面 简介
 * 
 */
public class TrafficAirportBusDetailActivity extends BaseActivity {
	private RelativeLayout backButton;
	private TextView titleView;
	TextView upStartPlace;
	TextView upArrivePlace;
	TextView upTime;
	TextView downStartPlace;
	TextView downArrivePlace;
	TextView downTime;
	TextView price;
	TextView time;
	TextView buyLocation;
	TextView prompt;

	private String name;
	private String id;
	Context context = this;
	/**
	 * showDetail dereferences this with no null check, so it must hold the loaded detail before
	 * that call.
	 */
	BusLineModel.Detail detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_airport_bus_detail);

		name = getIntent().getStringExtra("name");
		id = getIntent().getStringExtra("id");

		backButton = (RelativeLayout) findViewById(R.id.rl_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(name);
		LoadingDialog.show(context);
		ServerRequest request = AirportBusApi.createDetailRequest(id);
		request.listener = new DetailRequestListener(this);
		request.execute();

		backButton.setOnClickListener(new DetailBackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The record "03 311", then the time, then the previous page, is added on every resume,
		// including a return from another screen. After that, lastPageId becomes 311.
		MyApplication.statistics
				.addRecord("03 311 "+ DateUtil.getTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 311;
	}

	/**
	 * Fills the views with the loaded bus line detail.
	 */
	static void showDetail(TrafficAirportBusDetailActivity activity) {
		// Each TextView field is looked up only as it is filled, so these fields stay null until
		// showDetail runs.
		activity.upStartPlace = (TextView) activity.findViewById(R.id.tv_up_startPlace);
		activity.upStartPlace.setText(activity.detail.upStartPlace);
		activity.upArrivePlace = (TextView) activity.findViewById(R.id.tv_up_arrivePlace);
		activity.upArrivePlace.setText(activity.detail.upArrivePlace);
		activity.upTime = (TextView) activity.findViewById(R.id.tv_up_time);
		activity.upTime.setText(activity.detail.upTime);
		String upRoute = activity.detail.upRoute;
		// A null or empty upRoute hides the whole up-route block. Otherwise the route is split on
		// commas, for example "A,B,C" gives three station rows.
		if (!TextUtils.isEmpty(upRoute)) {
			// vertical brackets read better on the route axis
			String[] stations = upRoute.replace("(", "\ufe39").replace(")", "\ufe3a").split(",");
			activity.addRouteAxis((LinearLayout) activity.findViewById(R.id.ll_up_routeAxisLayout), stations, 0);
		} else {
			((LinearLayout) activity.findViewById(R.id.ll_up_route)).setVisibility(View.GONE);
		}
		activity.downStartPlace = (TextView) activity.findViewById(R.id.tv_down_startPlace);
		activity.downStartPlace.setText(activity.detail.downStartPlace);
		activity.downArrivePlace = (TextView) activity.findViewById(R.id.tv_down_arrivePlace);
		activity.downArrivePlace.setText(activity.detail.downArrivePlace);
		activity.downTime = (TextView) activity.findViewById(R.id.tv_down_time);
		activity.downTime.setText(activity.detail.downTime);
		String downRoute = activity.detail.downRoute;
		if (!TextUtils.isEmpty(downRoute)) {
			String[] stations = downRoute.replace("(", "\ufe39").replace(")", "\ufe3a").split(",");
			// type 1 makes addRouteAxis post the down-line runnable, while 0 posts the up-line
			// one.
			activity.addRouteAxis((LinearLayout) activity.findViewById(R.id.ll_down_routeAxisLayout), stations, 1);
		} else {
			((LinearLayout) activity.findViewById(R.id.ll_down_route)).setVisibility(View.GONE);
		}
		activity.price = (TextView) activity.findViewById(R.id.tv_price);
		activity.price.setText(activity.detail.price);
		activity.time = (TextView) activity.findViewById(R.id.tv_time);
		activity.time.setText(activity.detail.time);
		activity.buyLocation = (TextView) activity.findViewById(R.id.tv_buyLocation);
		activity.buyLocation.setText(activity.detail.buyLocation);
		activity.prompt = (TextView) activity.findViewById(R.id.tv_prompt);
		activity.prompt.setText(activity.detail.prompt);
		String phone = activity.detail.phone;
		if (!TextUtils.isEmpty(phone)) {
			// The phone string is split on newlines, so "1\n2" yields two rows. Each row has an 8
			// dp bullet, a 15 dp black number with a 5 dp left margin, and a 5 dp top margin.
			// ll_phone is made visible only on this non-empty path.
			String[] phones = phone.split("\n");
			((LinearLayout) activity.findViewById(R.id.ll_phone)).setVisibility(View.VISIBLE);
			LinearLayout phoneLayout = (LinearLayout) activity.findViewById(R.id.ll_fill_phone);
			for (int i = 0; i < phones.length; i++) {
				LinearLayout row = new LinearLayout(activity.context);
				LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				rowParams.topMargin = DensityUtil.dip2px(activity.context, 5.0F);
				row.setLayoutParams(rowParams);
				row.setGravity(Gravity.CENTER_VERTICAL);
				ImageView point = new ImageView(activity.context);
				point.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(activity.context, 8.0F),
						DensityUtil.dip2px(activity.context, 8.0F)));
				point.setBackgroundResource(R.drawable.img_message_point);
				TextView number = new TextView(activity.context);
				number.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				String phoneNumber = phones[i];
				number.setText(phoneNumber);
				number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
				number.setTextColor(Color.BLACK);
				LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				numberParams.leftMargin = DensityUtil.dip2px(activity.context, 5.0F);
				number.setLayoutParams(numberParams);
				row.addView(point);
				row.addView(number);
				// The touch listener receives the activity, this row's bullet view and its number.
				row.setOnTouchListener(new PhoneTouchListener(activity, point, phoneNumber));
				phoneLayout.addView(row);
			}
		}
	}

	/**
	 * Appends one inflated traffic_detail_route_axis row per name to parent, in array order. It
	 * then posts a runnable on the up line image for type 0, or on the down one for any other
	 * type. Posting defers the runnable to a later turn of the UI message queue instead of running
	 * it during this call.
	 */
	final void addRouteAxis(ViewGroup parent, String[] childNames, int type) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
		for (int i = 0; i < childNames.length; i++) {
			LinearLayout ll = (LinearLayout) inflater.inflate(
					R.layout.traffic_detail_route_axis, null);
			TextView tv = (TextView) ll.findViewById(R.id.tv_station);
			tv.setText(childNames[i]);
			parent.addView(ll);
		}
		if (type == 0) {
			ImageView iv = (ImageView) findViewById(R.id.iv_up_line);
			iv.post(new DetailUpLineRunnable(this, iv, parent));
		} else {
			ImageView iv = (ImageView) findViewById(R.id.iv_down_line);
			iv.post(new DetailDownLineRunnable(this, iv, parent));
		}
	}
}
