/*
 * Shows a search screen for shopping or food, chosen by the "type" extra: 0 means shopping and 1
 * means food. The type decides the title, which results activity opens, and which page ids go to
 * statistics. For any other type the title is left as set by the layout, searches do nothing after
 * the empty check, and onResume records nothing. onCreate also starts a server request keyed by
 * the type, with a ServerCallback holding this activity. The activity is itself a click listener,
 * so a tapped TextView starts a search with its text. Back hides the keyboard and hands off to
 * DelayedHandler after a delay.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;

public class SearchShoppingAndFoodActivity extends BaseActivity implements
		View.OnClickListener {

	Context context = this;
	private LinearLayout backLayout;
	private TextView titleView;
	private Button searchButton;

	EditText searchInput;

	int type;
	/**
	 * Static, so one array is shared by all instances of this screen and outlives any single one.
	 */
	public static String[] keywords;

	KeywordsFlow keywordsFlow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_shopping_food);

		// Defaults to -1 when the extra is missing, which matches neither branch below.
		type = getIntent().getIntExtra("type", -1);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		if (type == 0) {
			titleView.setText(getString(R.string.search_shopping_title));
		} else if (type == 1) {
			titleView.setText(getString(R.string.search_food_title));
		}
		searchButton = (Button) findViewById(R.id.btn_search);
		searchInput = (EditText) findViewById(R.id.et_search);
		searchInput.setFocusable(true);

		searchInput.setFocusableInTouchMode(true);

		searchInput.requestFocus();

		ClickListener clickListener = new ClickListener();
		backLayout.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		searchInput.setOnKeyListener(keyListener);

		// type + "" gives the decimal string of the type, for example 1 becomes "1".
		airport.api.Serverimpl.ServerRequest localServerRequest = airport.api.Serverimpl.bcia.requests
				.createRequest(type + "");
		localServerRequest.execute();
		// The callback is assigned after execute() is called.
		localServerRequest.callback = new ServerCallback(this);

	}

	/**
	 * Initialized at construction, before onCreate, so it exists by the time back can be tapped.
	 */
	Handler handler = new DelayedHandler(this);

	// 最多添加10个关键字
	static void addKeywords(KeywordsFlow flow, String[] words) {
		// Both bounds are checked: 15 words feed indexes 0 to 9, while 3 words feed all 3.
		for (int i = 0; i < words.length && i < 10; i++) {
			flow.feedKeyword(words[i]);
		}
	}

	final class ClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {

			switch (v.getId()) {
			case R.id.ll_back:
				// The keyboard is hidden first. The activity does not finish here; message 1 is
				// sent to DelayedHandler 500 ms later.
				KeyboardUtil.hideKeyboard(searchInput);
				handler.sendEmptyMessageDelayed(1, 500);
				break;

			case R.id.btn_search:
				String string = searchInput.getText().toString();
				// getText().toString() is not null here, so only emptiness is rejected. A
				// space-only keyword still goes through.
				if (string == null || string.length() == 0) {
					ToastUtil.show(context,
							getString(R.string.common_toast_search_prompt));
				} else if (type == 0) {
					Intent intent = new Intent();
					intent.setClass(context,
							SearchResultListForShoppingActivity.class);
					intent.putExtra("searchKey", string);
					context.startActivity(intent);
					// Leaving for results logs page 203 (shopping) or 205 (food) with the previous
					// page id, then updates lastPageId.
					MyApplication.statistics.record("03 203 "
							+ DateUtil.now() + " " + MyApplication.lastPageId);
					MyApplication.lastPageId = 203;
				} else if (type == 1) {
					Intent intent = new Intent();
					intent.setClass(context,
							SearchResultListForFoodActivity.class);
					intent.putExtra("searchKey", string);
					context.startActivity(intent);
					MyApplication.statistics.record("03 205 "
							+ DateUtil.now() + " " + MyApplication.lastPageId);
					MyApplication.lastPageId = 205;
				}
				break;
			}
		}
	}

	/**
	 * Set by a field initializer during construction, so it is non-null when onCreate attaches it
	 * to the field.
	 */
	View.OnKeyListener keyListener = new SearchKeyListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("test", "onDestroyonDestroyonDestroy");
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Records 202 for shopping or 204 for food, each with the previous page id. Any other type
		// records nothing and leaves lastPageId unchanged.
		if (type == 0) {
			MyApplication.statistics.record("03 202 " + DateUtil.now() + " "
					+ MyApplication.lastPageId);
			MyApplication.lastPageId = 202;
		} else if (type == 1) {
			MyApplication.statistics.record("03 204 " + DateUtil.now() + " "
					+ MyApplication.lastPageId);
			MyApplication.lastPageId = 204;
		}
	};

	@Override
	public void onClick(View view) {
		// Any TextView passed here, including a Button since Button extends TextView, starts a
		// search with its visible text.
		if (view instanceof TextView) {
			// Unlike the search button, this path has no empty-text check, so a TextView with no
			// text opens results with an empty key.
			String string = ((TextView) view).getText().toString();
			Log.e("Search", string);
			if (type == 0) {
				Intent intent = new Intent();
				intent.setClass(context,
						SearchResultListForShoppingActivity.class);
				intent.putExtra("searchKey", string);
				context.startActivity(intent);
				// This matches the search-button branch: page 203 is recorded with the previous
				// id, and then lastPageId is replaced.
				MyApplication.statistics.record("03 203 " + DateUtil.now() + " "
						+ MyApplication.lastPageId);
				MyApplication.lastPageId = 203;
			} else if (type == 1) {
				Intent intent = new Intent();
				intent.setClass(context,
						SearchResultListForFoodActivity.class);
				intent.putExtra("searchKey", string);
				context.startActivity(intent);
				MyApplication.statistics.record("03 205 " + DateUtil.now() + " "
						+ MyApplication.lastPageId);
				MyApplication.lastPageId = 205;
			}
		}
	}
}
