/*
 * Lets the user enter a departure and an arrival place, runs a BusSearchTask on a background
 * thread and shows what it finds in a list. onCreate wires the views and listeners, fills both
 * fields from the intent extras "departString" and "arriveString", and starts a search straight
 * away when the arrival field is not empty. The search click checks both fields, stores them in
 * departText and arriveText, and starts the task with resultHandler. The handler then reads the
 * prompt and the results back from the searchTask field, so that field must still hold the task
 * that posted the message. Tapping a result opens TrafficAirportBusDetailActivity with that item's
 * JSON.
 */
package com.zenlano.viewPager.traffic.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.net.task.BusSearchTask;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 机场巴士--寻路搜索
 */
public class TrafficAirportBusSearchActivity extends BaseActivity {

	/** 返回键 */
	private RelativeLayout backLayout;
	/** 没有搜索结果的提示 */
	private LinearLayout noResultLayout;
	/** 查询结果listView */
	private ListView listView;
	/** 返回结果适配器 */
	private BusSearchAdapter busAdapter;
	/** 按钮监听器 */
	private BusSearchClickListener clickListener;
	/** 提示语句 */
	private TextView promptText;
	/** 搜索按钮区域 */
	private LinearLayout searchLayout;
	
	/** 上下文 */
	Context context = TrafficAirportBusSearchActivity.this;
	/** Handler对象 */
	Handler resultHandler;
	/** 出发地 */
	EditText departEdit;
	/** 目的地 */
	EditText arriveEdit;
	/** 出发地字符 */
	String departText;
	/** 目的地字符 */
	String arriveText;
	/** 任务对象 */
	BusSearchTask searchTask;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_airport_bus_search);
		// The window opens with the soft keyboard hidden, and the delayed runnable below then
		// shows it for the arrival field on purpose.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		resultHandler = new BusSearchResultHandler();

		// 初始化view
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);
		promptText = (TextView) findViewById(R.id.tv_prompt);
		searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
		noResultLayout = (LinearLayout) findViewById(R.id.traffic_search_nothing);
		departEdit = (EditText) findViewById(R.id.et_search_depart);
		arriveEdit = (EditText) findViewById(R.id.et_search_arrive);
		arriveEdit.setFocusable(true);
		arriveEdit.setFocusableInTouchMode(true);
		arriveEdit.requestFocus();
		// The 100 ms delay lets the showSoftInput request run after the view is laid out and
		// arriveEdit holds the focus requested just above.
		arriveEdit.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) arriveEdit.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(arriveEdit, 0);
			}
		}, 100L);
		listView = (ListView) findViewById(R.id.listView);
		// The adapter starts empty, and the result handler clears and refills it on each
		// successful search.
		busAdapter = new BusSearchAdapter(context, new ArrayList<JSONObject>());
		listView.setAdapter(busAdapter);
		listView.setOnItemClickListener(new BusItemClickListener());
		listView.setOnScrollListener(new BusScrollListener());
		// Only the arrival field gets the search-key listener.
		arriveEdit.setOnKeyListener(keyListener);
		
		// 初始化监听
		clickListener = new BusSearchClickListener();
		backLayout.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);
		// The traffic search screen hands both places on; with them the search runs at once.
		departEdit.setText(getIntent().getStringExtra("departString"));
		arriveEdit.setText(getIntent().getStringExtra("arriveString"));
		// performClick goes through BusSearchClickListener, so the same checks apply: if only the
		// arrival extra is present, the user gets the departure prompt toast and no task starts.
		if (arriveEdit.length() > 0)
			searchLayout.performClick();
	}

	public void onPause() {
		super.onPause();
		// Hides the keyboard whenever the screen loses the foreground, including when a result
		// opens the detail screen.
		KeyboardUtil.hideSoftInput(arriveEdit);
	}

	/**
	 * 监听器
	 */
	final class BusSearchClickListener implements View.OnClickListener {

		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.searchLayout:
				// "0" marks that both fields passed the checks; any other value is the message to
				// toast instead.
				String prompt = "0";
				// 判断输入是否合法
				departText = departEdit.getText().toString();
				// Departure is checked first and arrival is read only when departure is non-empty,
				// so with both fields empty only the departure prompt appears.
				if (departText == null || departText.length() == 0) {
					prompt = getString(R.string.viewpager_traffic_bus_search_depart_prompt);
				} else {
					arriveText = arriveEdit.getText().toString();
					if (arriveText == null || arriveText.length() == 0) {
						prompt = getString(R.string.viewpager_traffic_bus_search_arrive_prompt);
					}
				}
				if("0".equals(prompt)){
					// 提示用户等待
					showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
					// 执行搜索操作
					searchTask = new BusSearchTask(resultHandler, context, departText, arriveText);
					// The search runs off the UI thread, and resultHandler was created in onCreate
					// on the main thread, so its handleMessage runs there.
					Thread thread = new Thread(searchTask);
					thread.start();
					// 输入法隐藏
					InputMethodManager imm = (InputMethodManager) arriveEdit
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					// The keyboard is hidden only when the input method reports itself active.
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(arriveEdit
								.getApplicationWindowToken(), 0);
					}
				}else{
					// On a failed check only the toast appears, and no dialog or task is started.
					ToastUtil.showToast(context, prompt);
				}
				break;
			}
		}
	}

	/**
	 * 处理方法
	 */
	final class BusSearchResultHandler extends Handler {
		/**
		 * Code 100 carries a JSONObject in obj and refreshes the list; 200 dismisses the wait
		 * dialog and toasts a download failure; 9999 shows a cancelable not-connected dialog
		 * without dismissing the wait dialog; other codes are ignored.
		 */
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// 返回数据处理，无结果时清空列表
				dismissCustomDialog();
				JSONObject jsonObject = (JSONObject) msg.obj;
				ToastUtil.showJsonMessage(context, jsonObject);
				String prompt = searchTask.getPrompt();
				// The prompt text is replaced only when the task gives a non-empty prompt, so
				// otherwise the earlier text stays.
				if(prompt.length() != 0){
					promptText.setText(prompt);
				}
				// With no results the prompt and list are hidden, the no-result layout is shown
				// and the adapter is emptied; otherwise the results replace the list.
				busAdapter.clear();
				if(searchTask.getResults().size() == 0){
					promptText.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					noResultLayout.setVisibility(View.VISIBLE);
				} else {
					// The list is shown again here, since an earlier search with no results may
					// have hidden it.
					busAdapter.addAll(searchTask.getResults());
					promptText.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
					noResultLayout.setVisibility(View.GONE);
				}
				break;
			case 200:
				dismissCustomDialog();
				ToastUtil.showErrorToast(context, getString(R.string.common_toast_net_down_data_fail));
				break;
			case 9999:
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 搜索键监听
	 */
	View.OnKeyListener keyListener = new View.OnKeyListener() {
		// Consumes the search key on ACTION_UP or ACTION_MULTIPLE by returning true.
		public boolean onKey(View view, int keyCode, KeyEvent event) {
			// Any other key or action returns false so default handling runs.
			if ((keyCode != KeyEvent.KEYCODE_SEARCH)
					|| ((event.getAction() != KeyEvent.ACTION_UP) && (event.getAction() != KeyEvent.ACTION_MULTIPLE))) {
				return false;
			}
			// Build.VERSION.SDK holds the API level as a string, so it is parsed before it is
			// compared with 3.
			int mode = Integer.parseInt(Build.VERSION.SDK);
			if (mode == 3) {
				view.findViewWithTag("keyboard_3.0");
			}
			if (mode > 3) {
				view.findViewWithTag("keyboard_3.0+");
			}
			return true;
		}
	};

	/**
	 * 条目点击事件监听
	 */
	final class BusItemClickListener implements AdapterView.OnItemClickListener {

		public final void onItemClick(AdapterView<?> adapter, View arg1, int position,
				long arg3) {
			// Adapter items are JSONObjects; the detail screen reads the line's name and id.
			JSONObject jsonObject = (JSONObject)adapter.getItemAtPosition(position);
			Intent intent = new Intent();
			intent.setClass(context,
					TrafficAirportBusDetailActivity.class);
			// The full item travels as a JSON string, and optString puts an empty string into
			// "name" or "id" when the key is missing.
			intent.putExtra("jsonStr", jsonObject.toString());
			intent.putExtra("name", jsonObject.optString("name"));
			intent.putExtra("id", jsonObject.optString("id"));
			context.startActivity(intent);
		}

	}
	
	/**
	 * 滑动时监听
	 */
	final class BusScrollListener implements AbsListView.OnScrollListener{

		public final void onScrollStateChanged(AbsListView arg0, int arg1) {
			
		}

		public final void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
}
