/*
 * City picker with two areas, each with its own ListView, button and cityLists entry, selected by
 * currentArea. queryCities reads the airPort_ch SQLite table. With a blank prefix it builds a
 * grouped list: a recommended-city section followed by per-letter sections. With a prefix it
 * builds a flat filtered list. Either way the result replaces the area's cached list. The alphabet
 * lookup and item clicks read cityLists[currentArea], so the visible list and the cached one must
 * stay in step. Choosing a non-header row returns RESULT_OK with the city's name and code and
 * finishes.
 */
package com.zenlano.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.db.AirportDbHelper;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.search.SearchFlightActivity;

import java.util.ArrayList;

public class CityActivity extends Activity implements AdapterView.OnItemClickListener {
	private TextView titleView;
	private LinearLayout backLayout;
	EditText cityNameEdit;
	ListView internalListView;
	ListView internationalListView;
	private Button internalButton;
	private Button internationalButton;
	LinearLayout alphabetLayout;
	private AirportDbHelper dbHelper;
	Handler handler;
	private Context context;
	/**
	 * Index into cityLists for the visible tab; it starts at 0 and is switched by
	 * TabSwitchListener.
	 */
	int currentArea;
	// 内 外 (目前仅用0 1)
	// 国内 0 国际 1
	ArrayList<CityItem>[] cityLists;
	Runnable delayedTask;

	public CityActivity() {
		this.context = this;
		// Raw two-slot array, one slot per area; onCreate fills both slots through queryCities.
		this.cityLists = new ArrayList[2];
		this.delayedTask = new CityInitTask(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.search_select_city);
		this.titleView = (TextView) findViewById(R.id.mTextView);
		this.backLayout = (LinearLayout) findViewById(R.id.ll_back);
		this.cityNameEdit = (EditText) findViewById(R.id.et_cityName);
		this.cityNameEdit.addTextChangedListener(new CityNameWatcher(this));
		this.backLayout.setOnClickListener(new BackClickListener(this));
		this.internalButton = (Button) findViewById(R.id.btn_internal);
		this.internationalButton = (Button) findViewById(R.id.btn_international);
		TabSwitchListener topBtnOnclickListener = new TabSwitchListener();
		this.internalButton.setOnClickListener(topBtnOnclickListener);
		this.internationalButton.setOnClickListener(topBtnOnclickListener);
		this.dbHelper = new AirportDbHelper(this);

		// dbHelper must exist before these calls, since queryCities opens the database through it.
		// A null prefix gives each area its full grouped list.
		this.internalListView = ((ListView) findViewById(R.id.internalListView));
		this.internalListView.setAdapter(new CityListAdapter(this,
				queryCities(null, 0)));
		this.internalListView.setOnItemClickListener(this);
		this.internationalListView = ((ListView) findViewById(R.id.internationalListView));
		this.internationalListView.setAdapter(new CityListAdapter(this,
				queryCities(null, 1)));
		this.internationalListView.setOnItemClickListener(this);

		this.handler = new Handler();
		initAlphabetBar();
		this.titleLabel = ((TextView) findViewById(R.id.mTextView));
	}

	protected void onResume() {
		super.onResume();
		// Logs this page's id 506 with a timestamp and the previous page id, then stores 506 as
		// lastPageId. Swapping the two lines would log this page as its own predecessor.
		MyApplication.statistics.record("03 506 " + DateUtil.getTimestamp() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 506;
	}

	TextView titleLabel;

	private void initAlphabetBar() {
		alphabetLayout = (LinearLayout) findViewById(R.id.alphabetLayout);

		String[] alphabet = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
				"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
				"W", "X", "Y", "Z" };

		// One params object is shared by all 26 letters; weight 1 splits the bar's space evenly
		// among them, and each letter gets a 2dp top margin.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1.0F;
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.topMargin = DensityUtil.dipToPx(this.context, 2.0F);

		for (int m = 0; m < alphabet.length; m++) {
			TextView alphabetLetter = new TextView(this);
			alphabetLetter.setTextColor(-9605779);
			alphabetLetter.setTypeface(null, Typeface.BOLD);
			alphabetLetter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			alphabetLetter.setText(alphabet[m]);
			alphabetLetter.setGravity(Gravity.CENTER);
			alphabetLetter.setLayoutParams(layoutParams);
			// Tags run from 1 to 26, one above the array index, so A carries 1 and Z carries 26.
			alphabetLetter.setTag(Integer.valueOf(m + 1));
			this.alphabetLayout.addView(alphabetLetter);
		}

		this.alphabetLayout.setOnTouchListener(new AlphabetTouchListener(this,
				alphabet));
	}

	// Position of the first entry in the current list with the given first letter, or -1
	static int findLetterPosition(CityActivity activity, String letter) {
		// Linear scan of whichever list, grouped or filtered, queryCities last stored for the
		// current area. letter must not be null.
		int size = activity.cityLists[activity.currentArea].size();
		for (int i = 0; i < size; i++) {
			if (letter.equals(activity.cityLists[activity.currentArea].get(i).getFirstLetter())) {
				return i;
			}
		}
		return -1;
	}

	final ArrayList<CityItem> queryCities(String prefix, int cityArea) {
		// The area's cached list is dropped first, so every call rebuilds it from the database.
		cityLists[cityArea] = null;

		if ((prefix != null) && (prefix.trim().length() > 0)) {
			cityLists[cityArea] = new ArrayList<CityItem>();
			String whereClause;
			// A prefix made only of letters, such as 'bj', is matched against searchStr. Anything
			// else, such as Chinese characters or 'b1', is matched against portName.
			if (prefix.matches("[a-zA-Z]+")) {
				whereClause = "  where   searchStr like ? and cityArea=?";
			} else {
				whereClause = "  where   portName like ? and cityArea=?";
			}
			// Bound arguments give a starts-with match, e.g. 'bj%'. The prefix is not trimmed
			// here; trimming is used only for the blank check above.
			String[] whereArgs = { prefix + "%", String.valueOf(cityArea) };
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			String SQL = "select * from airPort_ch" + whereClause;
			Cursor cursor = db.rawQuery("select * from airPort_ch"
					+ whereClause, whereArgs);
			cursor.getCount();
			int code = cursor.getColumnIndex("code");
			int portName = cursor.getColumnIndex("portName");
			int searchStr = cursor.getColumnIndex("searchStr");
			int firstLetter = cursor.getColumnIndex("firstLetter");
			int cityAreaIndex = cursor.getColumnIndex("cityArea");
			int isHot = cursor.getColumnIndex("isHot");

			while (cursor.moveToNext()) {
				String cityCode = cursor.getString(code);
				String cityName = cursor.getString(portName);
				String cityShort = cursor.getString(searchStr);
				String letter = cursor.getString(firstLetter);
				// cityArea and isHot are parsed from their string form; a non-numeric value throws
				// NumberFormatException.
				int currentCityArea = Integer.parseInt(cursor
						.getString(cityAreaIndex));
				int cityIsHot = Integer.parseInt(cursor.getString(isHot));
				// Filtered results are all type 0, with no headers, and they replace the area's
				// cached list.
				cityLists[cityArea].add(new CityItem(cityCode, cityName,
						cityShort, letter, currentCityArea, cityIsHot, 0));
			}
			cursor.close();
			db.close();
			return cityLists[cityArea];
		}

		SQLiteDatabase db;

		// This is always true because of the reset at the top, so a blank or null prefix always
		// rebuilds the full grouped list.
		if (cityLists[cityArea] == null) {
			cityLists[cityArea] = new ArrayList<CityItem>();
			// type 3 is a section header
			cityLists[cityArea].add(new CityItem("", getString(R.string.recommendCity),
							"", "", cityArea, 0, 3));

			db = dbHelper.getReadableDatabase();
			Cursor cursor = db
					.rawQuery(
							"select * from airPort_ch where isHot = '1'  and cityArea='"
									+ cityArea + "'", null);
			int count = cursor.getCount();
			int m = 1;
			// These column indexes are reused for the second query below, which also selects *
			// from the same table.
			int code = cursor.getColumnIndex("code");
			int portName = cursor.getColumnIndex("portName");
			int searchStr = cursor.getColumnIndex("searchStr");
			int firstLetter = cursor.getColumnIndex("firstLetter");
			int cityAreaIndex = cursor.getColumnIndex("cityArea");
			int isHot = cursor.getColumnIndex("isHot");
			while (cursor.moveToNext()) {
				String cityCode = cursor.getString(code);
				String cityName = cursor.getString(portName);
				String cityShort = cursor.getString(searchStr);
				int currentCityArea = Integer.parseInt(cursor
						.getString(cityAreaIndex));
				int cityIsHot = Integer.parseInt(cursor.getString(isHot));

				// count is needed to spot the last hot city. Example: three hot cities get types
				// 1, 0 and 2. A single hot city gets type 1, because the m == 1 check comes first.
				if (m == 1) {
					cityLists[cityArea].add(new CityItem(cityCode, cityName, cityShort, "",
							currentCityArea, cityIsHot, 1));
				} else if (m == count) {
					cityLists[cityArea].add(new CityItem(cityCode, cityName, cityShort, "",
							currentCityArea, cityIsHot, 2));
				} else {
					cityLists[cityArea].add(new CityItem(cityCode, cityName, cityShort, "",
							currentCityArea, cityIsHot, 0));
				}
				m++;
			}
			cursor.close();
			String currentLetter = "";
			// This second pass reads every city of the area, including the hot ones already listed
			// above.
			cursor = db.rawQuery("select * from airPort_ch where cityArea='"
					+ cityArea + "' order by firstLetter asc", null);

			// currentLetter tracks the current letter group. Rows arrive sorted by firstLetter, so
			// each new letter adds a header (type 3, name set to the letter) followed by its first
			// city as type 1.
			while (cursor.moveToNext()) {
				String cityCode = cursor.getString(code);
				String cityName = cursor.getString(portName);
				String cityShort = cursor.getString(searchStr);
				String letter = cursor.getString(firstLetter);
				int currentCityArea = Integer.parseInt(cursor
						.getString(cityAreaIndex));
				int cityIsHot = Integer.parseInt(cursor.getString(isHot));
				if (currentLetter.equals(letter)) {
					cityLists[cityArea].add(new CityItem(cityCode, cityName, cityShort,
							letter, currentCityArea, cityIsHot, 0));
				} else {
					// Example: rows A1, A2, B1 give header A, then A1 as type 1 and A2 as type 0.
					// On reaching B, markGroupEnd is called on A2 before header B and B1 are
					// added. For the first letter it is called on the last hot row, or on the
					// recommended header if there are no hot cities.
					cityLists[cityArea].get(cityLists[cityArea].size() - 1).markGroupEnd();

					cityLists[cityArea].add(new CityItem(cityCode, letter, cityShort, letter,
							currentCityArea, cityIsHot, 3));
					cityLists[cityArea].add(new CityItem(cityCode, cityName, cityShort,
							letter, currentCityArea, cityIsHot, 1));

					currentLetter = letter;
				}
			}

			cursor.close();
			db.close();
		}

		return cityLists[cityArea];
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The type is read from cityLists[currentArea], while the name and code come from the
		// adapter, so position must index the same list in both. Tapping a type 3 header leaves
		// the screen open.
		if (cityLists[currentArea].get(position).getType() != 3) {
			Intent intent = new Intent(this, SearchFlightActivity.class);
			intent.putExtra("cityName", ((CityItem) parent
					.getItemAtPosition(position)).getName());
			intent.putExtra("cityCode", ((CityItem) parent
					.getItemAtPosition(position)).getCode());

			// The caller receives cityName and cityCode.
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Handles both area buttons; a click from any other view id matches no case and does nothing.
	 */
	final class TabSwitchListener implements View.OnClickListener {
		TabSwitchListener() {
		}

		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_internal:
				// currentArea is updated before the search text is cleared, so anything reacting
				// to that text change already sees the new area.
				currentArea = 0;
				internalButton.setBackgroundResource(R.drawable.flight_bg1_sel);
				internationalButton.setBackgroundResource(R.drawable.flight_bg2);
				internalListView.setVisibility(View.VISIBLE);
				internationalListView.setVisibility(View.GONE);

				cityNameEdit.setText("");
				KeyboardUtil.hideKeyboard(cityNameEdit);
				break;
			case R.id.btn_international:
				currentArea = 1;
				internationalButton
						.setBackgroundResource(R.drawable.flight_bg2_sel);
				internalButton.setBackgroundResource(R.drawable.flight_bg1);
				internationalListView.setVisibility(View.VISIBLE);
				internalListView.setVisibility(View.GONE);

				cityNameEdit.setText("");
				KeyboardUtil.hideKeyboard(cityNameEdit);
				break;
			}
		}
	}
}
