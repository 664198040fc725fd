/*
 * Runs a bus ticket order screen: the user picks a line and station from a list view, the price is
 * fetched from the server, and an order is built once a station is set and the disclaimer is
 * accepted. The activate code from the launching intent picks the guide image and is passed on
 * when an order is submitted. onResume resets the price labels and station choice and rereads the
 * user id and phone, so every return to this screen starts a new selection. Server calls run
 * through LoadingTask with callback objects that receive this activity.
 */
package com.zenlano.airBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequestFactory;
import airport.api.Ui.Load.LoadingTask;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;
import com.zenlano.web.WebActivity;

public class AirBusActivity extends BaseActivity implements View.OnClickListener,
		BusStationListView.OnItemSelectListener, TopBack.TopBackListener {

	private TopBack topBar;
	Context context = this;

	int basePrice = 80;

	/**
	 * These defaults are replaced by the line and station the user picks in onSelect.
	 */
	String defaultLineName = "机场巴士4线";
	String defaultStationName = "三元西桥";

	private TextView arriveStationText;

	TextView priceText;
	TextView pricePrivilegeMsgText;

	TextView totalPriceText;

	private TextView disclaimerText;

	private BusStationListView stationListView;

	private TextView createOrderButton;

	/**
	 * Starts as agreed; each tap on the disclaimer text flips it and swaps its tick icon.
	 */
	private boolean agreedToDisclaimer = true;

	String selectedStation;

	String userId;
	String userPhone;
	String activateCode;

	private ImageView guideImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		activateCode = intent.getStringExtra("activateCode");
		setContentView(R.layout.air_bus_activity);
		topBar = (TopBack) findViewById(R.id.bus_top);
		topBar.setListener(this);
		topBar.setTitle("一元起购大巴票");
		disclaimerText = (TextView) findViewById(R.id.bus_sm);
		String disString = disclaimerText.getText().toString();
		SpannableStringBuilder builder = new SpannableStringBuilder(disString);
		disclaimerText.setOnClickListener(this);
		findViewById(R.id.bus_sm2).setOnClickListener(this);
		guideImage = (ImageView) findViewById(R.id.bus_guid);
		arriveStationText = (TextView) findViewById(R.id.tv_arrive_station);
		arriveStationText.setOnClickListener(this);
		priceText = (TextView) findViewById(R.id.tv_price);
		pricePrivilegeMsgText = (TextView) findViewById(R.id.tv_price_privilege_msg);
		totalPriceText = (TextView) findViewById(R.id.total_price);
		createOrderButton = (TextView) findViewById(R.id.btn_ceate_order);
		createOrderButton.setOnClickListener(this);
		stationListView = (BusStationListView) findViewById(R.id.bus_station_view);
		stationListView.setOnClickListener(this);
		stationListView.setListener(this);
		Log.d("AirBus", "num" + activateCode);
		// An empty or null code shows bus_guid2, and any non-empty code shows bus_guid1.
		if (!TextUtils.isEmpty(activateCode))
			guideImage.setBackgroundResource(R.drawable.bus_guid1);
		else
			guideImage.setBackgroundResource(R.drawable.bus_guid2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the station here means a return from another screen, such as the disclaimer
		// page, makes the user choose again before ordering.
		selectedStation = null;
		priceText.setText("车票价格：0元");
		pricePrivilegeMsgText.setText("");
		totalPriceText.setText("总计：0元");
		arriveStationText.setText("请选择");
		// The user id and phone are read on each resume so later price and order requests use the
		// current session.
		userId = UserSession.getUserId();
		userPhone = UserSession.getUserPhone();
	}

	@Override
	public final void onBackClick() {
		this.finish();
	}

	@Override
	public final void onPointClick() {

	}

	/**
	 * Packs the order fields into one createOrder request and hands the reply to
	 * SubmitOrderCallback while a loading dialog shows.
	 */
	final void submitOrder(String lineName, String stationName, String userId,
			String userPhone, String price, String activateCode) {
		ServerRequest request = BciaRequestFactory.createOrder(lineName,
				stationName, userId, userPhone, price, activateCode);
		request.callback = new SubmitOrderCallback(this);
		new LoadingTask(context).start(request, "正在加载...");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bus_sm:
			if (agreedToDisclaimer) {
				agreedToDisclaimer = false;
				Drawable dr = getResources().getDrawable(R.drawable.bus_unselect_sm);
				// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
				// are set from its minimum size first.
				dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
				disclaimerText.setCompoundDrawables(dr, null, null, null);
			} else {
				agreedToDisclaimer = true;
				Drawable dr = getResources().getDrawable(R.drawable.bus_selectsm);
				dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
				disclaimerText.setCompoundDrawables(dr, null, null, null);
			}
			break;
		case R.id.bus_sm2:
			Intent i2 = new Intent(context, WebActivity.class);
			i2.putExtra("webID", "disclaimer");
			i2.putExtra("webTitle", "免责声明");
			context.startActivity(i2);
			break;
		case R.id.tv_arrive_station:
			stationListView.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_ceate_order:
			// Checks run in order: a station must be chosen, then the disclaimer must be agreed,
			// and only then does the two-button payment confirm dialog appear; each failed check
			// returns after its dialog.
			if (TextUtils.isEmpty(selectedStation)) {

				ToastUtil.showDialog(context, getString(R.string.common_prompt_title),
						"请选择到达站", new StationRequiredCallback(this));
				return;
			}
			if (!agreedToDisclaimer) {
				ToastUtil
						.showSingleButtonDialog(context, null,
								"对不起，您还未同意免责声明条款，请先阅读免责声明同意后再进行支付。",
								"我知道了", new DisclaimerDeclinedCallback(this));
				return;
			}
			ToastUtil
					.showTwoButtonDialog(context,
							"特别提示：",
							"1.立减优惠仅限于首次使用百度钱包支付，已经绑定过银行卡的百度钱包用户暂时不能参加活动。\n2.使用百度钱包支付时，同一百度帐号、同一银行卡及同一银行预留手机号码仅可享受一次优惠。",
							"确认支付", new PayConfirmCallback(this), "稍后支付",
							new PayLaterCallback(this));
			break;
		}
	}

	@Override
	public final void onSelect(String lineName, String stationName) {
		defaultStationName = stationName;
		defaultLineName = lineName;
		arriveStationText.setText(stationName);
		stationListView.setVisibility(View.GONE);
		ServerRequest request = BciaRequestFactory.queryPrice(lineName, stationName,
				userId);
		request.callback = new StationSelectCallback(this);
		new LoadingTask(context).start(request, "正在加载...");
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the station list is open, Back only hides it and consumes the key; otherwise the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& stationListView.getVisibility() == View.VISIBLE) {
			stationListView.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
