/*
 * Shows the flights matching a search passed in through intent extras and lets the user open a
 * flight's details. onCreate reads the extras, fills the header from searchType and the date, then
 * starts one FlightApi.searchFlights request whose callback feeds addFlights. ResultHandler serves
 * as the message channel: it is passed to the adapter and reacts to codes 0, 951 and 952. A code 0
 * message either asks for a user role through UserRoleActivity, which then leads to
 * FlightApi.chooseRole, or fetches the flight detail directly. Code 951 scrolls to the first
 * upcoming flight and posts 952 to select it.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.FlightApi;
import airport.api.Serverimpl.bcia.model.FlightListModel.FlightInfo;
import airport.api.Ui.LoadingDialog;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.UserRoleActivity;
import com.zenlano.util.DateUtil;
import com.zenlano.util.LogUtil;
import com.zenlano.util.UserSession;
import com.zenlano.viewPager.FlightDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchResultListForFlightActivity extends BaseActivity {

	private RelativeLayout backLayout;
	LinearLayout resultLayout;
	TextView emptyText;
	TextView flightCountText;
	private TextView iatText;
	private TextView dateText;
	private ListView listView;
	ResultAdapter adapter;
	Handler handler;

	private String userMobile;
	private String departCityName;
	private String departCityCode;
	private String arriveCityName;
	private String arriveCityCode;
	private String searchType;
	private String searchStr;
	private String date;
	private String code;
	private String userRole;
	/**
	 * Read by the 951 scroll step, so it must be filled before that message arrives.
	 */
	ArrayList<FlightInfo> flights;
	/**
	 * Set by a code 0 message and read again in onActivityResult once a role is picked, so that
	 * message must come before the role screen returns.
	 */
	private FlightInfo selectedFlight;
	Context context = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list_for_flight);

		handler = new ResultHandler();
		searchType = getIntent().getStringExtra("searchType");
		departCityName = getIntent().getStringExtra("departCityName");
		departCityCode = getIntent().getStringExtra("departCityCode");
		arriveCityName = getIntent().getStringExtra("arriveCityName");
		arriveCityCode = getIntent().getStringExtra("arriveCityCode");
		searchStr = getIntent().getStringExtra("searchStr");
		date = getIntent().getStringExtra("date");
		code = getIntent().getStringExtra("code");

		// 是否有账号
		if (!UserSession.getAccount().equals("")) {
			SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
			userMobile = sp.getString("userMobile", "");
		} else {
			userMobile = "";
		}

		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		resultLayout = (LinearLayout) findViewById(R.id.ll_searchResult);
		emptyText = (TextView) findViewById(R.id.tv_searchResultIsNull);
		flightCountText = (TextView) findViewById(R.id.tv_flightCount);
		iatText = (TextView) findViewById(R.id.tv_iat);
		dateText = (TextView) findViewById(R.id.tv_date);
		if (date != null) {
			// A date in yyyy-MM-dd form splits into three parts, and parts 1 and 2 become the
			// month and day text in the header.
			String[] array = date.split("-", 3);
			String month = array[1];
			String day = array[2];
			dateText.setText(month + "月" + day + "日");
		} else {
			// Calendar months count from zero, so 1 is added, and January shows as 1月.
			dateText.setText(Calendar.getInstance().get(Calendar.MONTH) + 1
					+ "月" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
					+ "日");
		}

		// 0 shows the city pair, 1 and 3 show searchStr, and 2 shows the code extra.
		switch (Integer.parseInt(searchType)) {
		case 0:
			iatText.setText(departCityName + "-" + arriveCityName);
			break;
		case 1:
			iatText.setText(searchStr);
			break;
		case 2:
			iatText.setText(code);
			break;
		case 3:
			iatText.setText(searchStr);
			break;
		}
		listView = (ListView) findViewById(R.id.listView);
		// The adapter starts empty and receives the handler, and flights are appended later
		// through addFlights.
		adapter = new ResultAdapter(context, handler,new ArrayList<FlightInfo>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickHandler());

		BackClickHandler clickHandler = new BackClickHandler();
		backLayout.setOnClickListener(clickHandler);

		// The loading prompt is shown before the request starts.
		alertDialog(null, getString(R.string.common_toast_net_prompt_down));
		// All search inputs go into the one call, and extras not sent by the calling screen are
		// passed as null.
		ServerRequest request = FlightApi.searchFlights(departCityCode, arriveCityCode, searchStr, date,code);
		request.callback = new ResultCallback(this);
		request.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.log("test", "onResumeonResumeonResumeonResume");
		adapter.notifyDataSetChanged();

		// 统计点击
		String page_code = "03 503" + " " + DateUtil.currentTime() + " "
				+ MyApplication.lastPageId;
		MyApplication.statistics.record(page_code);
		MyApplication.lastPageId = 503;
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("test", "onPauseonPauseonPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 将查询到的航班加入列表并刷新
	void addFlights(ArrayList<FlightInfo> list) {
		// Appends to the adapter's own list rather than replacing it, so a second call adds rows
		// after the existing ones.
		adapter.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 0 is the role screen opened from ResultHandler, and the chosen role is sent
			// for the flight selected before it opened.
			case 0:
				userRole = data.getStringExtra("userRole");
				String flightId = selectedFlight.flightId;
				LoadingDialog.show(this);
				ServerRequest request = FlightApi.chooseRole(flightId, userRole, userMobile);
				request.callback = new UserRoleCallback(SearchResultListForFlightActivity.this, flightId);
				request.execute();
				break;
			default:
				break;
			}
		}
	}

	final class ItemClickHandler implements AdapterView.OnItemClickListener {
		public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			FlightInfo flight = (FlightInfo) parent.getItemAtPosition(position);
			// 没有详情的航班点击没有反应
			if (flight.hasDetail.equalsIgnoreCase("1")) {
				Intent intent = new Intent();
				intent.setClass(context, FlightDetailActivity.class);
				intent.putExtra("flightId", flight.flightId);
				context.startActivity(intent);
			}
		}
	}

	final class ResultHandler extends Handler {
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Closes the loading prompt before deciding what to do with the flight in msg.obj.
				dismissCustomDialog();
				selectedFlight = (FlightInfo) msg.obj;
				// arg1 decides the next step: 0 opens the role picker, 1 requests the detail, and
				// any other value only closes the dialog.
				int result = msg.arg1;
				if (result == 0) { // 无权限
					Intent intent=new Intent();
					intent.setClass(context, UserRoleActivity.class);
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.bottom_in, 0);
				} else if (result == 1) { // 返回航班详情
					String flightId = selectedFlight.flightId;
					LoadingDialog.show(SearchResultListForFlightActivity.this);
					ServerRequest request = FlightApi.getFlightDetail(flightId);
					request.callback = new FlightDetailCallback(SearchResultListForFlightActivity.this, flightId);
					request.execute();
				}
				break;
			case 951:
				// 滚动到第一个尚未到计划时间的航班
				int position = 0;
				// The loop stops at the first flight whose plan time gives a positive difference
				// from now, and if none does, position stays 0.
				for (int i = 0; i < flights.size(); i++) {
					String planTime = flights.get(i).planTime;
					Long ms = DateUtil.diffTime(DateUtil.currentTime(), planTime,
							"yyyy-MM-dd HH:mm");
					if (ms > 0) {
						position = i;
						break;
					}
				}
				// Scrolls 1000 pixels over 3000 ms, and 1000 ms later message 952 jumps straight
				// to the chosen row.
				listView.smoothScrollBy(1000, 3000);
				Message msg2 = handler.obtainMessage();
				msg2.what = 952;
				msg2.arg1 = position;
				handler.sendMessageDelayed(msg2, 1000);

				break;
			case 952:
				int index = msg.arg1;
				listView.setSelection(index);
				break;
			default:
				break;
			}

		}
	}

	final class BackClickHandler implements View.OnClickListener {
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;

			default:
				break;
			}
		}
	}
}
