/*
 * Lets the user search flights either by flight number or by departure and arrival city, with a
 * chosen date. The form state lives in fields that three paths write to: city results from
 * CityActivity arriving in onActivityResult, the swap icon, and the date picker. On submit,
 * ClickHandler checks the active mode and hands the fields to SearchResultListForFlightActivity as
 * extras. updateDate keeps the shown date text and the yyyy-MM-dd date sent with each search in
 * step. The date prompt is the depart prompt unless only the arrival city is the literal "北京首都".
 */
package com.zenlano.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.city.CityActivity;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SearchFlightActivity extends BaseActivity {

	private LinearLayout backLayout;
	private ImageView convertImage;
	private Button searchFlightButton;
	private Button departArriveButton;
	private LinearLayout flightNumberLayout;
	private LinearLayout departArriveLayout;
	EditText flightNumberEdit;
	private RelativeLayout departCityLayout;
	private RelativeLayout arriveCityLayout;
	private RelativeLayout dateLayout;
	private TextView departCityText;
	private TextView arriveCityText;
	TextView dateText;
	private TextView datePromptText;
	private Button submitButton;

	private Calendar calendar;
	private SimpleDateFormat yearFormat;
	private SimpleDateFormat monthDayFormat;

	/**
	 * Read from the "isFrom" extra in onCreate, and -1 when the extra is absent.
	 */
	private int fromType; // 表示这个activity从哪个页面跳转来的

	/**
	 * The names start as placeholder resource strings, while the codes start as PEK and SHA, so a
	 * search sent before picking cities uses those codes.
	 */
	private String departCityName;
	private String departCityCode;
	private String arriveCityName;
	private String arriveCityCode;
	private int searchType; // 0表示按航班号查询 , 1表示按出发地和目的地查询
	/**
	 * Records which field (0 departure, 1 arrival) the pending CityActivity result should fill,
	 * since both lookups use request code 1.
	 */
	private int cityIndex;
	/**
	 * Display form, built as yyyy年 followed by MM月dd日.
	 */
	private String departDateText;
	/**
	 * Dash-separated form sent as the "date" extra with both search types.
	 */
	String departDateIso;

	Context context = this;
	View.OnKeyListener keyListener = new KeyHandler(SearchFlightActivity.this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_search);

		departCityName = getString(R.string.tv_depart_city);
		// Non-null defaults matter: the prompt logic and submit call equals on these fields
		// without a null check.
		departCityCode = "PEK";
		arriveCityName = getString(R.string.tv_arrive_city);
		arriveCityCode = "SHA";
		searchType = 1;
		calendar = Calendar.getInstance();
		yearFormat = new SimpleDateFormat("yyyy年");
		monthDayFormat = new SimpleDateFormat("MM月dd日");
		fromType = getIntent().getIntExtra("isFrom", -1);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		convertImage = (ImageView) findViewById(R.id.iv_convert);
		searchFlightButton = (Button) findViewById(R.id.btn_search_flight);
		departArriveButton = (Button) findViewById(R.id.btn_search_depart_arrive);
		flightNumberLayout = (LinearLayout) findViewById(R.id.ll_flight_number);
		departArriveLayout = (LinearLayout) findViewById(R.id.ll_depart_arrive);
		flightNumberEdit = (EditText) findViewById(R.id.et_flight_number);
		departCityLayout = (RelativeLayout) findViewById(R.id.layout_depart_city);
		arriveCityLayout = (RelativeLayout) findViewById(R.id.layout_arrive_city);
		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
		departCityText = (TextView) findViewById(R.id.tv_depart_city);
		arriveCityText = (TextView) findViewById(R.id.tv_arrive_city);
		dateText = (TextView) findViewById(R.id.tv_date);
		datePromptText = (TextView) findViewById(R.id.tv_date_prompt);

		// Shows today's date until the user picks another one.
		updateDate(calendar.getTimeInMillis());

		submitButton = (Button) findViewById(R.id.btn_submit);
		ClickHandler clickHandler = new ClickHandler();
		convertImage.setOnClickListener(clickHandler);
		searchFlightButton.setOnClickListener(clickHandler);
		departArriveButton.setOnClickListener(clickHandler);
		backLayout.setOnClickListener(clickHandler);
		dateLayout.setOnClickListener(clickHandler);
		departCityLayout.setOnClickListener(clickHandler);
		arriveCityLayout.setOnClickListener(clickHandler);
		submitButton.setOnClickListener(clickHandler);
		flightNumberEdit.setOnKeyListener(keyListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 统计点击
		String page_code = "03 501" + " " + DateUtil.currentTime() + " "
				+ MyApplication.lastPageId;
		MyApplication.statistics.record(page_code);
		MyApplication.lastPageId = 501;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Closes the soft keyboard opened for the flight number field so it does not stay up over
		// the next screen.
		KeyboardUtil.hideKeyboard(flightNumberEdit);
	}

	/**
	 * 根据时间戳更新日期
	 */
	private void updateDate(long timestamp) {
		// Moves the shared calendar as well, so later reads of calendar see the chosen date.
		calendar.setTimeInMillis(timestamp);
		Date departDate = calendar.getTime();
		Log.e("date",
				"departDate=" + departDate + "---"
						+ "yearFormat.format(departDate)="
						+ yearFormat.format(departDate) + "---"
						+ "monthFormat.format(departDate)="
						+ monthDayFormat.format(departDate));
		// Concatenating the two formats gives yyyy年MM月dd日, for example a year part 年 directly
		// followed by 03月07日.
		departDateText = yearFormat.format(departDate)
				+ monthDayFormat.format(departDate);

		SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-");
		SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM-dd");
		// Joining "yyyy-" and "MM-dd" yields yyyy-MM-dd, the form the result list later splits on
		// "-" to rebuild its month and day header.
		departDateIso = yearMonthFormat.format(departDate)
				+ monthDateFormat.format(departDate);
		dateText.setText(departDateText);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled pickers return another result code and leave the form unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				Bundle bundle = data.getExtras();
				bundle.getLong("depart");
				// Only the "back" timestamp is applied as the new date.
				long backTime = bundle.getLong("back");
				updateDate(backTime);
			} else if (requestCode == 1) { // depart or arrive city
				Bundle bundle = data.getExtras();
				String cityName = bundle.getString("cityName");
				String cityCode = bundle.getString("cityCode");
				// 0表示出发城市 , 1表示目的城市
				if (cityIndex == 0) {
					departCityName = cityName;
					departCityCode = cityCode;
					// The arrive prompt appears only when the arrival city is "北京首都" and the
					// departure city is not, and the depart prompt appears in every other case.
					if (departCityName.equals("北京首都")
							|| !arriveCityName.equals("北京首都")) {
						datePromptText
								.setText(R.string.search_depart_date_prompt);
					} else {
						datePromptText
								.setText(R.string.search_arrive_date_prompt);
					}
					// Names longer than four characters are cut to their first four for display,
					// so a six-character name shows four; the full name stays in the field for
					// searching.
					if (cityName.length() > 4) {
						departCityText.setText(cityName.substring(0, 4));
					} else {
						departCityText.setText(cityName);
					}
				} else if (cityIndex == 1) {
					arriveCityName = cityName;
					arriveCityCode = cityCode;
					// Only the new arrival name is tested here, so picking "北京首都" as arrival shows
					// the arrive prompt even if the departure city has the same name.
					if (arriveCityName.equals("北京首都")) {
						datePromptText
								.setText(R.string.search_arrive_date_prompt);
					} else {
						datePromptText
								.setText(R.string.search_depart_date_prompt);
					}
					if (cityName.length() > 4) {
						arriveCityText.setText(cityName.substring(0, 4));
					} else {
						arriveCityText.setText(cityName);
					}
				}
			}
		}
	}

	final class ClickHandler implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			// A single listener serves every clickable view, and the branch is chosen by view id.
			switch (v.getId()) {
			case R.id.searchLayout:
				Intent  intent = new Intent();
				intent.setClass(context, SearchSoundActivity.class);
				context.startActivity(intent);
				finish();
				break;
			case R.id.ll_back:
				finish();
				break;
			case R.id.btn_search_flight:
				// Mode 0 shows the flight number input and hides the city pair, and submit then
				// validates the flight number instead of the cities.
				searchType = 0;
				searchFlightButton.setTextColor(Color.WHITE);
				searchFlightButton
						.setBackgroundResource(R.drawable.bg_search_flight_selected);
				departArriveButton.setTextColor(Color.BLACK);
				departArriveButton
						.setBackgroundResource(R.drawable.bg_search_depart_arrive);
				flightNumberLayout.setVisibility(View.VISIBLE);
				departArriveLayout.setVisibility(View.GONE);
				datePromptText.setText(R.string.search_date_prompt);
				break;
			case R.id.btn_search_depart_arrive:
				searchType = 1;
				departArriveButton.setTextColor(Color.WHITE);
				departArriveButton
						.setBackgroundResource(R.drawable.bg_search_depart_arrive_selected);
				searchFlightButton.setTextColor(Color.BLACK);
				searchFlightButton
						.setBackgroundResource(R.drawable.bg_search_flight);
				departArriveLayout.setVisibility(View.VISIBLE);
				flightNumberLayout.setVisibility(View.GONE);
				// These branches apply the same rule as the city result: the depart prompt unless
				// only the arrival is "北京首都".
				if(departCityName.equals("北京首都")){
					datePromptText
					.setText(R.string.search_depart_date_prompt);
				}else if(arriveCityName.equals("北京首都")){
					datePromptText
					.setText(R.string.search_arrive_date_prompt);
				}else{
					datePromptText
					.setText(R.string.search_depart_date_prompt);
				}
				break;
			case R.id.iv_convert:
				// 交换出发地和目的地
				String cityName = departCityName;
				departCityName = arriveCityName;
				arriveCityName = cityName;
				if (departCityName.length() > 4) {
					departCityText.setText(departCityName.substring(0, 4));
				} else {
					departCityText.setText(departCityName);
				}
				if (arriveCityName.length() > 4) {
					arriveCityText.setText(arriveCityName.substring(0, 4));
				} else {
					arriveCityText.setText(arriveCityName);
				}
				if (departCityName.equals("北京首都")
						|| !arriveCityName.equals("北京首都")) {
					datePromptText.setText(R.string.search_depart_date_prompt);
				} else {
					datePromptText.setText(R.string.search_arrive_date_prompt);
				}

				// cityName now holds a code, not a name.
				cityName = departCityCode;
				departCityCode = arriveCityCode;
				arriveCityCode = cityName;
				break;
			case R.id.layout_depart_city:
				// Set before launching so onActivityResult knows to fill the departure side when
				// request code 1 returns.
				cityIndex = 0;
				intent = new Intent(SearchFlightActivity.this,
						CityActivity.class);
				// The "type" extra tells CityActivity which side is being picked, and the result
				// still comes back under request code 1.
				intent.putExtra("type", 0);
				startActivityForResult(intent, 1);
				break;
			case R.id.layout_arrive_city:
				cityIndex = 1;
				intent = new Intent(SearchFlightActivity.this,
						CityActivity.class);
				intent.putExtra("type", 1);
				startActivityForResult(intent, 1);
				break;
			case R.id.dateLayout:
				// The picker always opens on today's date, not on the date currently selected.
				Calendar c = Calendar.getInstance();
				c.setTime(new Date());
				// The listener is built with this ClickHandler, not the activity.
				DatePickerDialog dateDialog = new DatePickerDialog(context,
						new DateSetHandler(this), c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dateDialog.show();
				break;

			case R.id.btn_submit:
				switch (searchType) {
				case 0:
					String flightNumber = flightNumberEdit.getText().toString();
					// Flight numbers under two characters are rejected with a toast and no screen
					// is opened.
					if (flightNumber == null || flightNumber.length() < 2) {
						ToastUtil
								.showToast(
										context,
										getString(R.string.search_flight_number_length_prompt));
					} else {
						intent = new Intent();
						intent.setClass(context,
								SearchResultListForFlightActivity.class);
						// The result list treats searchType "3" as a flight number search and
						// shows searchStr in its header.
						intent.putExtra("searchType", "3");
						intent.putExtra("searchStr", flightNumber);
						intent.putExtra("date", departDateIso);
						startActivity(intent);
					}
					break;
				case 1:
					// "0" serves as the pass value: any other message is a validation error shown
					// as a toast, and the checks run in order, so a missing departure city is
					// reported before a missing arrival.
					String msg;
					if (null == departCityName) {
						msg = "请选择出发城市";
					} else if (null == arriveCityName) {
						msg = "请选择到达城市";
					} else if (departCityName.equals(arriveCityName)) {
						msg = "请输入不同的出发地和目的地";
					} else {
						msg = "0";
					}

					if (!"0".equals(msg)) {
						ToastUtil.showMessage(context, msg);
					} else {
						intent = new Intent();
						intent.setClass(context,
								SearchResultListForFlightActivity.class);
						intent.putExtra("searchType", "0");
						intent.putExtra("departCityName", departCityName);
						intent.putExtra("departCityCode", departCityCode);
						intent.putExtra("arriveCityName", arriveCityName);
						intent.putExtra("arriveCityCode", arriveCityCode);
						intent.putExtra("date", departDateIso);
						startActivity(intent);
					}
					break;
				}
				break;
			}
		}
	}
}
