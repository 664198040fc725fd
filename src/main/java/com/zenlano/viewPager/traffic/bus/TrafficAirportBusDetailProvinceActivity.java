/*
 * Shows one airport bus line's detail in the province layout, fetched with
 * AirportBusApi.createDetailRequest from the "id" extra and titled with the "name" extra. onCreate
 * shows a loading dialog, executes the request with a ProvinceRequestListener holding this
 * activity, and wires the back button. showDetail then fills the views from the detail field,
 * which it reads without a null check. Comma-separated up and down time lists become rows of time
 * labels through addTimeAxis, each followed by a posted line runnable. The phone string yields one
 * or two clickable numbers, labelled with the up start and up arrive places. onResume logs page
 * 310.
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
 * 机场大巴时间列表进去的界面 省份
 * 
 */
public class TrafficAirportBusDetailProvinceActivity extends BaseActivity {
	private RelativeLayout backButton;
	private TextView titleView;
	TextView upStartPlace;
	TextView upArrivePlace;
	TextView upTime;
	TextView downStartPlace;
	TextView downArrivePlace;
	TextView downTime;
	TextView price;
	TextView allTime;
	TextView rideLocation;
	TextView prompt;
	TextView upStartName;
	TextView upStartPhone;
	TextView upArriveName;
	TextView upArrivePhone;

	private String name;
	private String id;
	Context context = this;
	/**
	 * Must hold the loaded detail before showDetail runs, which dereferences it directly.
	 */
	BusLineModel.Detail detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_airport_bus_detail_province);

		name = getIntent().getStringExtra("name");
		id = getIntent().getStringExtra("id");

		backButton = (RelativeLayout) findViewById(R.id.rl_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(name);
		LoadingDialog.show(context);
		ServerRequest request = AirportBusApi.createDetailRequest(id);
		request.listener = new ProvinceRequestListener(this);
		request.execute();

		backButton.setOnClickListener(new ProvinceBackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logs "03 310", then the time, then the previous page id, on every resume, and only then
		// sets lastPageId to 310.
		MyApplication.statistics
				.addRecord("03 310 "+ DateUtil.getTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 310;
	}

	/**
	 * Fills the views with the loaded bus line detail.
	 */
	static void showDetail(TrafficAirportBusDetailProvinceActivity activity) {
		activity.upStartPlace = (TextView) activity.findViewById(R.id.tv_up_startPlace);
		activity.upStartPlace.setText(activity.detail.upStartPlace);
		activity.upArrivePlace = (TextView) activity.findViewById(R.id.tv_up_arrivePlace);
		activity.upArrivePlace.setText(activity.detail.upArrivePlace);
		activity.upTime = (TextView) activity.findViewById(R.id.tv_up_time);
		activity.upTime.setText(activity.detail.upTime);
		String upTimes = activity.detail.upTimes;
		// A null or empty upTimes hides ll_up_time. Otherwise "07:00,09:30" becomes two time
		// labels in the up axis.
		if (!TextUtils.isEmpty(upTimes)) {
			String[] times = upTimes.split(",");
			activity.addTimeAxis((LinearLayout) activity.findViewById(R.id.ll_up_timeAxisLayout), times, 0);
		} else {
			((LinearLayout) activity.findViewById(R.id.ll_up_time)).setVisibility(View.GONE);
		}
		activity.downStartPlace = (TextView) activity.findViewById(R.id.tv_down_startPlace);
		activity.downStartPlace.setText(activity.detail.downStartPlace);
		activity.downArrivePlace = (TextView) activity.findViewById(R.id.tv_down_arrivePlace);
		activity.downArrivePlace.setText(activity.detail.downArrivePlace);
		activity.downTime = (TextView) activity.findViewById(R.id.tv_down_time);
		activity.downTime.setText(activity.detail.downTime);
		String downTimes = activity.detail.downTimes;
		if (!TextUtils.isEmpty(downTimes)) {
			String[] times = downTimes.split(",");
			// type 1 makes addTimeAxis post the down-line runnable instead of the up-line one.
			activity.addTimeAxis((LinearLayout) activity.findViewById(R.id.ll_down_timeAxisLayout), times, 1);
		} else {
			((LinearLayout) activity.findViewById(R.id.ll_down_time)).setVisibility(View.GONE);
		}
		activity.price = (TextView) activity.findViewById(R.id.tv_price);
		activity.price.setText(activity.detail.price);
		activity.allTime = (TextView) activity.findViewById(R.id.tv_all_time);
		activity.allTime.setText(activity.detail.allTime);
		activity.rideLocation = (TextView) activity.findViewById(R.id.tv_rideLocation);
		// Fixes the ride location text at 12 dp in code, whatever size the layout gives it.
		activity.rideLocation.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
		activity.rideLocation.setText(activity.detail.rideLocation);
		activity.prompt = (TextView) activity.findViewById(R.id.tv_prompt);
		activity.prompt.setText(activity.detail.prompt);
		String phone = activity.detail.phone;
		if (!TextUtils.isEmpty(phone)) {
			// The phone string is split on newlines. Exactly one entry shows only the start row,
			// with a SinglePhoneClickListener. Any other count takes the else branch.
			String[] phones = phone.split("\n");
			((LinearLayout) activity.findViewById(R.id.ll_phone)).setVisibility(View.VISIBLE);
			if (phones.length == 1) {
				((LinearLayout) activity.findViewById(R.id.ll_start_phone)).setVisibility(View.VISIBLE);
				activity.upStartName = (TextView) activity.findViewById(R.id.tv_up_start_name);
				// String.valueOf turns a null place into the text "null" rather than throwing;
				// place "X" gives the label "X:".
				activity.upStartName.setText(String.valueOf(activity.detail.upStartPlace) + ":");
				activity.upStartPhone = (TextView) activity.findViewById(R.id.tv_up_start_phone);
				String startPhone = phones[0];
				activity.upStartPhone.setText(startPhone);
				activity.upStartPhone.setOnClickListener(new SinglePhoneClickListener(activity, startPhone));
			} else {
				((LinearLayout) activity.findViewById(R.id.ll_start_phone)).setVisibility(View.VISIBLE);
				((LinearLayout) activity.findViewById(R.id.ll_arrive_phone)).setVisibility(View.VISIBLE);
				activity.upStartName = (TextView) activity.findViewById(R.id.tv_up_start_name);
				activity.upStartName.setText(String.valueOf(activity.detail.upStartPlace) + ":");
				activity.upStartPhone = (TextView) activity.findViewById(R.id.tv_up_start_phone);
				String startPhone = phones[0];
				activity.upStartPhone.setText(startPhone);
				activity.upStartPhone.setOnClickListener(new StartPhoneClickListener(activity, startPhone));
				activity.upArriveName = (TextView) activity.findViewById(R.id.tv_up_arrive_name);
				activity.upArriveName.setText(String.valueOf(activity.detail.upArrivePlace) + ":");
				activity.upArrivePhone = (TextView) activity.findViewById(R.id.tv_up_arrive_phone);
				// The else branch reads phones[0] and phones[1], so entries after the second are
				// never shown.
				String arrivePhone = phones[1];
				activity.upArrivePhone.setText(arrivePhone);
				activity.upArrivePhone.setOnClickListener(new ArrivePhoneClickListener(activity, arrivePhone));
			}
		}
	}

	/**
	 * Appends one TextView per time to parent, in order: 15 dp black centred text on the list-text
	 * background, with a 10 dp left margin converted to pixels by DensityUtil. It then posts
	 * ProvinceUpLineRunnable on the up line image for type 0, or ProvinceDownLineRunnable on the
	 * down one for any other type. The runnable runs on a later turn of the UI queue, after these
	 * labels have been added to parent.
	 */
	final void addTimeAxis(ViewGroup parent, String[] childNames, int type) {

		for (int i = 0; i < childNames.length; i++) {
			TextView tv = new TextView(context);
			tv.setText(childNames[i]);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundResource(R.drawable.bg_flight_detail_flight_list_text);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = DensityUtil.dip2px(context, 10);
			tv.setLayoutParams(params);
			parent.addView(tv);
		}
		if (type == 0) {
			ImageView iv = (ImageView) findViewById(R.id.iv_up_line);
			iv.post(new ProvinceUpLineRunnable(this, iv, parent));
		} else {
			ImageView iv = (ImageView) findViewById(R.id.iv_down_line);
			iv.post(new ProvinceDownLineRunnable(this, iv, parent));
		}
	}

}
