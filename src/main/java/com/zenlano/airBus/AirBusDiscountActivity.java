/*
 * Runs the bus discount screen: it checks the stored bus data version, shows whether the user's
 * code is active, and lets them either grab a limited discount or type in an activate code. Each
 * server call carries a callback object that calls back into this activity, which shows one of
 * several non-cancelable dialogs chosen by a status number. Activation needs a user id; without
 * one the login screen opens, and onResume retries a pending code once a user id exists. Dialog
 * buttons lead on to the bus order screen, with or without a code, or to the order list.
 */
package com.zenlano.airBus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaRequestFactory;
import airport.api.Ui.Load.LoadingTask;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.data.BusDataStore;
import com.zenlano.map.AppManager;
import com.zenlano.menu.orderlist.TopBack;
import com.zenlano.menu.personalCenter.LoginActivity;
import com.zenlano.util.ToastUtil;
import com.zenlano.util.UserSession;

import java.util.ArrayList;

public class AirBusDiscountActivity extends BaseActivity implements
		View.OnClickListener, TopBack.TopBackListener {
	Context context = this;
	private TopBack topBar;

	String userId;

	private View rushBuyDiscountView;
	private View activateDiscountView;

	String pendingActivateCode;

	private EditText codeInput;

	private TextView activeTimeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.air_bus_discount_activity);
		SharedPreferences preferences = MyApplication.getInstance()
				.getSharedPreferences("user_info", 0);
		String currentBusVersion = preferences.getString("busVersion", "");
		ServerRequest checkVersionRequest = BciaRequestFactory
				.checkBusVersion(currentBusVersion);
		checkVersionRequest.callback = new BusVersionCallback(this,
				currentBusVersion, preferences);
		// This request goes out with send() and no loading dialog, so the version check runs in
		// the background while the screen is built.
		checkVersionRequest.send();
		codeInput = (EditText) findViewById(R.id.et_activate_key);
		rushBuyDiscountView = findViewById(R.id.tv_rush_buy_discount);
		activateDiscountView = findViewById(R.id.tv_activate_discount);
		activeTimeText = (TextView) findViewById(R.id.tv_active_time);
		rushBuyDiscountView.setOnClickListener(this);
		activateDiscountView.setOnClickListener(this);
		topBar = (TopBack) findViewById(R.id.bus_top);
		topBar.setListener(this);
		topBar.setTitle("一元起购大巴票");
		AppManager.addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		userId = UserSession.getUserId();
		// Status is only queried for a logged-in user, since the request needs the id.
		if (!TextUtils.isEmpty(userId)) {
			ServerRequest request = BciaRequestFactory.queryActiveStatus(userId);
			request.callback = new ActiveStatusCallback(this);
			new LoadingTask(context).start(request, null);
		}
		// A code stored in pendingActivateCode is retried here once a user id is present, for
		// example after returning from the login screen.
		if (!TextUtils.isEmpty(pendingActivateCode) && !TextUtils.isEmpty(userId)) {
			tryActivate(pendingActivateCode, userId);
		}
	}

	/** 放弃兑换码 **/
	final void giveUp(String activateCode) {
		// Builds the request by hand with the action name "giveUp" and one activateCode parameter
		// rather than through BciaRequestFactory.
		ServerRequest request = new ServerRequest("giveUp",
				new String[] { "activateCode" }, new String[] { activateCode });
		request.callback = new GiveUpCallback(this);
		new LoadingTask(context).start(request, null);
	}

	void tryActivate(String activateCode, String userId) {
		// An empty id sends the user to log in instead of activating; the code is not stored here,
		// so a retry on resume depends on pendingActivateCode being set elsewhere.
		if (TextUtils.isEmpty(userId)) {
			Intent intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			startActivity(intent);
		} else {
			ServerRequest request = BciaRequestFactory.activate(
					activateCode, userId);
			// The callback keeps the code it tried so its reply can pass that code on to the
			// result dialogs.
			request.callback = new ActivateCallback(this,
					activateCode);
			new LoadingTask(context).start(request, null);
		}
	}

	@Override
	public final void onBackClick() {
		this.finish();
	}

	@Override
	public final void onPointClick() {

	}

	/**
	 * Cache of the last rush-buy result; once rushBuyCode is non-empty, further taps reuse
	 * rushBuyStatus instead of asking the server again.
	 */
	int rushBuyStatus;
	public String rushBuyCode;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_rush_buy_discount:

			if (TextUtils.isEmpty(rushBuyCode)) {
				ServerRequest request = BciaRequestFactory.queryRushBuy();
				request.callback = new RushBuyQueryCallback(this);
				new LoadingTask(context).start(request, null);
			} else {
				handleQueryResult(rushBuyStatus, rushBuyCode);
			}
			break;
		case R.id.tv_activate_discount:
			String number = codeInput.getText().toString();
			// An empty field shows a tip and stops before any login check or request.
			if (TextUtils.isEmpty(number)) {
				ToastUtil.showTip(context, "请输入兑换码。");
				return;
			}
			tryActivate(number, userId);
			break;
		}
	}

	/**
	 * Status 0 shows the failure dialog and 1 offers the held code; any other value shows nothing.
	 */
	final void handleQueryResult(int status, String activateCode) {
		switch (status) {
		case 0:
			showActivateFailRemind();
			break;
		case 1:
			showHaveActivateCodeRemind(activateCode);
			break;
		}
	}

	/**
	 * Status 0 means a discount was won and offers activate or give up for that code; status 1
	 * means none are left and offers full price or cancel; other values show nothing.
	 */
	public final void showRushBuyResult(int status, final String activateCode) {
		switch (status) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setMessage(Html
							.fromHtml("<center>恭喜您！<center><br/><center>抢到了购买大巴票立减14元的优惠资格，马上激活使用吧～<center>"));
				builder.setPositiveButton("激活", new ActivateConfirmListener(this, activateCode));
				builder.setNegativeButton("放弃", new ActivateCancelListener(this, activateCode));
				builder.setCancelable(false);
				builder.show();
			break;
		case 1:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this).setMessage("对不起，\n今天的优惠资格已抢完，明天再来抢吧~");
			builder2.setPositiveButton("原价购票", new BuyAtFullPriceListener(this));
			builder2.setNegativeButton("取消", new CancelListener(this));
			builder2.setCancelable(false);
			builder2.show();
			break;
		}
	}
	
	final void showLoginRemind() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setMessage(getString(R.string.bus_activate_login_remind)
						.toString());
		builder.setPositiveButton("马上登录 ", new LoginNowListener(this));
		// A null listener means this button only closes the dialog.
		builder.setNegativeButton("稍后登录", null);
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Status 0 is success with a go-buy choice, 1 is failure with retry or full price, 2 and 3
	 * share the generic failure dialog, and 4 offers the code the user already holds; any other
	 * status shows no dialog.
	 */
	final void showActivateResult(int status, final String activateCode) {
		switch (status) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.bus_activate_success_remind)
							.toString());
			builder.setPositiveButton("去购票", new GoBuyListener(this, activateCode));
			builder.setNegativeButton("取消", new CancelBuyListener(this));
			builder.setCancelable(false);
			builder.show();
			break;
		case 1:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.bus_activate_fail_remind)
							.toString());
			builder2.setPositiveButton("重新激活", new RetryActivateListener(this));
			builder2.setNegativeButton("原价购票", new BuyFullPriceListener(this));
			builder2.setCancelable(false);
			builder2.show();
			break;
		case 2:
		case 3:
			showActivateFailRemind();
			break;
		case 4:
			showHaveActivateCodeRemind(activateCode);
			break;
		}
	}

	private void showHaveActivateCodeRemind(final String activateCode) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context)
				.setMessage(
						getString(R.string.bus_have_activate_code_remind)
								.toString());
		// The listener gets the builder as well as the code, so it can act on this dialog when the
		// user answers yes.
		dialog.setPositiveButton("是", new HaveCodeYesListener(this, dialog, activateCode));
		dialog.setNegativeButton("否", null);
		dialog.setCancelable(false);
		dialog.show();
	}

	private void showActivateFailRemind() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(
				getString(R.string.bus_activate_fail_remind_2_4).toString());
		dialog.setPositiveButton("查看订单", new ViewOrderListener(this));
		dialog.setNegativeButton("原价购票", new BuyFullPriceFallbackListener(this));
		dialog.setCancelable(false);
		dialog.show();
	}

	final void openAirBus(String activateCode) {
		Intent intent = new Intent();
		intent.setClass(context, AirBusActivity.class);
		// The code is only added when non-empty, so AirBusActivity shows its coded guide image
		// only for a real code.
		if (!TextUtils.isEmpty(activateCode)) {
			intent.putExtra("activateCode", activateCode);
		}
		Log.d("AirBus", "activateCode" + activateCode);
		// This activity stays open under the bus screen, unlike openOrderList, which finishes it.
		startActivity(intent);
	}

	final void openOrderList() {
		Intent intent = new Intent();
		intent.setClass(context, BusOrderListActivity.class);
		startActivity(intent);
		AirBusDiscountActivity.this.finish();
	}

	/** 保存数据，列表为空时只关闭 **/
	final void saveBusData(ArrayList list) {
		BusDataStore store = new BusDataStore(context);
		// An empty list skips saveAll, but the store is closed either way; a null list would throw
		// before close.
		if (list.size() > 0) {
			store.saveAll(list);
		}
		store.close();
	}
}
