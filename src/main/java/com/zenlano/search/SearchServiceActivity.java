/*
 * Shows a keyword field for service search and opens SearchResultListForServiceActivity with the
 * typed text as "searchKey". The field takes focus in onCreate, and ShowInputRunnable is posted to
 * run 100 ms later. The keyboard is hidden again in onPause. Key events on the field go to
 * ServiceKeyListener. onResume records a statistics entry and updates MyApplication.lastPageId.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

public class SearchServiceActivity extends BaseActivity {

	Context context = this;
	private LinearLayout backLayout;
	private Button searchButton;

	EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_service);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchInput = (EditText) findViewById(R.id.et_search);
		// Focus is claimed in onCreate, before the delayed runnable runs.
		searchInput.setFocusable(true);

		searchInput.setFocusableInTouchMode(true);

		searchInput.requestFocus();

		// postDelayed queues the runnable on the field's message queue, so it runs 100 ms later,
		// after onCreate has returned.
		searchInput.postDelayed(new ShowInputRunnable(this), 100);

		ClickListener clickListener = new ClickListener();
		backLayout.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		searchInput.setOnKeyListener(keyListener);

	}

	final class ClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {

			switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;

			case R.id.btn_search:
				String string = searchInput.getText().toString();
				// For an EditText, getText().toString() is not null, so only the length test
				// applies. Text made only of spaces such as "   " passes and is sent as the
				// keyword.
				if (string == null || string.length() == 0) {
					ToastUtil.show(context,
							getString(R.string.common_toast_search_prompt));
				} else {
					Intent intent = new Intent();
					intent.setClass(context,
							SearchResultListForServiceActivity.class);
					intent.putExtra("searchKey", string);
					context.startActivity(intent);
				}
				break;
			}
		}
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so keyListener is
	 * already set when onCreate attaches it.
	 */
	View.OnKeyListener keyListener = new ServiceKeyListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Logs "03 207 <time> <previous page id>" before lastPageId is replaced.
		MyApplication.statistics.record("03 207 " + DateUtil.now() + " "
				+ MyApplication.lastPageId);
		MyApplication.lastPageId = 207;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The keyboard is hidden whenever the screen leaves the foreground, including when the
		// results screen is started.
		KeyboardUtil.hideKeyboard(searchInput);
	}

}
