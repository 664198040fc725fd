/*
 * Runs a service search for the keyword in the launching intent and lists the results in the order
 * the task returns them, without area headers. onCreate builds the list with an empty adapter,
 * shows a progress dialog and starts ServiceSearchTask on a new thread, handing it the handler.
 * ResultHandler reads the task's results on code 100, shows a failure toast on code 200, and shows
 * a not-connected dialog on code 9999. Tapping a row asks ServiceIntentFactory for an intent built
 * from the row's "url" and "name". onResume writes a statistics entry and updates the shared
 * MyApplication.lastPageId.
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.net.task.ServiceSearchTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.viewPager.services.ServiceIntentFactory;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchResultListForServiceActivity extends BaseActivity {

	private Context context = this;

	private Handler handler;

	private TextView emptyView;

	private ListView listView;

	private ServiceSearchTask loader;

	private ArrayList<JSONObject> results;

	private LinearLayout backLayout;
	private TextView titleView;

	private ServiceResultAdapter adapter;

	private String searchKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_list);
		// Created on the main thread in onCreate, so search-thread messages are handled where
		// views may be changed. It must exist before the task is built.
		handler = new ResultHandler();
		searchKey = getIntent().getStringExtra("searchKey");
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(searchKey);
		emptyView = (TextView) findViewById(R.id.tv_searchResultIsNull);

		// Unlike the food and shopping screens, this adapter is given no handler.
		listView = (ListView) findViewById(R.id.listView);
		// 实例化适配器
		adapter = new ServiceResultAdapter(context, listView,
				new ArrayList<JSONObject>());
		listView.setAdapter(adapter);
		// 条目点击监听
		listView.setOnItemClickListener(new ItemClickListener());

		ClickListener clickListener = new ClickListener();
		// The back area uses ClickListener, which finishes the activity for R.id.ll_back.
		backLayout.setOnClickListener(clickListener);

		// The progress dialog stays up until ResultHandler gets code 100 or 200. The search thread
		// is started right after.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));

		// 实例化搜索任务
		loader = new ServiceSearchTask(handler, context, searchKey);
		// 启动查询
		new Thread(loader).start();
	}

	final class ClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;

			default:
				break;
			}
		}

	}

	final class ResultHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				dismissCustomDialog();
				// The list is read only when code 100 arrives and must be non-null for the size
				// check.
				results = loader.getResults();
				if (results.size() == 0) {// 没有查询到结果
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					// Rows are appended in task order. The single notify afterwards redraws the
					// list once.
					for (JSONObject result : results) {
						adapter.add(result);
					}
					adapter.notifyDataSetChanged();
				}
				break;

			// On failure the list is left empty and only a toast is shown, with no empty-view
			// switch.
			case 200:
				dismissCustomDialog();
				ToastUtil.show(context,
						getString(R.string.common_toast_net_down_data_fail));
				break;
			case 9999:
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			}
		}
	}

	final class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> adapterView, View v,
				int position, long id) {

			JSONObject service = (JSONObject) adapterView
					.getItemAtPosition(position);
			// Missing "url" or "name" become empty strings before being passed to the factory.
			String url = service.optString("url", "");
			String serviceName = service.optString("name", "");
			Intent intent = ServiceIntentFactory.createIntent(context, url,
					serviceName);
			// When the factory returns null, the tap does nothing.
			if (intent != null) {
				context.startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		// onResume runs on every return to this screen, such as after a launched service screen
		// closes, so an entry is recorded for each visit.
		super.onResume();
		// Logs "03 208 <time> <previous page id>" before lastPageId is overwritten, so the id of the
		// screen the user came from is what gets recorded.
		MyApplication.statistics.record("03 208 " + DateUtil.now() + " "
				+ MyApplication.lastPageId);
		MyApplication.lastPageId = 208;
	};

}
