/*
 * Runs a shopping search for the keyword in the launching intent and lists the results under area
 * headings. onCreate sets up the list with an empty adapter, shows a progress dialog and starts a
 * ShoppingSearchTask on a new thread, handing it the handler. ResultHandler reacts to code 100 by
 * reading the task's results and either showing the empty view or calling showResults. showResults
 * inserts a header row whenever "area" changes. Tapping a result row opens
 * ShoppingStoreDetailActivity with its "storeID" and "name".
 */
package com.zenlano.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.net.task.ShoppingSearchTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchResultListForShoppingActivity extends BaseActivity {

	/**
	 * Lets inner classes pass the activity where a Context is expected.
	 */
	private Context context = this;

	private Handler handler;

	private TextView emptyView;

	private ListView listView;
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private ShoppingSearchTask loader;
	private List<JSONObject> results;

	private LinearLayout backLayout;
	private TextView titleView;

	private ShoppingResultAdapter adapter;

	private String searchKey;

	private ClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_detail);
		// Built on the main thread in onCreate, before the adapter and task that receive it, so
		// their messages run on the main thread.
		handler = new ResultHandler();
		searchKey = getIntent().getStringExtra("searchKey");
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		// 点击事件
		backLayout.setOnClickListener(new ShoppingBackListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(searchKey);
		emptyView = (TextView) findViewById(R.id.tv_searchResultIsNull);

		listView = (ListView) findViewById(R.id.listView);
		// 实例化适配器
		adapter = new ShoppingResultAdapter(context, handler,
				listView, new ArrayList<JSONObject>());
		listView.setAdapter(adapter);
		// 条目点击监听
		listView.setOnItemClickListener(new ItemClickListener());
		listView.setOnScrollListener(new ScrollListener());
		clickListener = new ClickListener();

		// Dismissed by ResultHandler on code 100 or 200. The search thread starts right after the
		// dialog is shown.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		// 实例化搜索任务
		loader = new ShoppingSearchTask(handler, context, searchKey);
		// 启动查询
		new Thread(loader).start();
	}

	final class ClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
		}

	}

	/**
	 * The result is order-dependent: areas A, A, B, A produce header A, row, row, header B, row,
	 * header A, row. Because oldPlace starts as "", leading rows with an empty or missing area get
	 * no header.
	 */
	public final void showResults(List<JSONObject> list) {

		try {
			String oldPlace = "";
			String newPlace;

			for (Iterator<JSONObject> iter = list.iterator(); iter.hasNext();) {
				JSONObject searchResult = iter.next();
				newPlace = searchResult.optString("area", "");
				// 区域与上一条不同时，先插入一个区域标题
				if (!oldPlace.equals(newPlace)) {
					JSONObject obj = new JSONObject();
					// The header holds only "customPlace", with no "name", so ItemClickListener
					// skips taps on it.
					obj.put("customPlace", newPlace);
					adapter.add(obj);
					oldPlace = newPlace;
				}
				adapter.add(searchResult);
			}

			// A single notify after all adds triggers one redraw.
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final class ResultHandler extends Handler {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				dismissCustomDialog();
				// Read only on code 100. The size check needs a non-null list.
				results = loader.getResults();
				if (results.size() == 0) {// 没有查询到结果
					// With no results, the list is replaced by the "no result" text.
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				} else {
					showResults(results);
				}
				break;

			case 200:
				dismissCustomDialog();
				ToastUtil.show(context,
						getString(R.string.common_toast_net_down_data_fail));
				break;
			// Code 9999 shows a cancelable not-connected dialog. This branch does not dismiss the
			// progress dialog.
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

			// The cast relies on every adapter item being a JSONObject, which holds for result
			// rows and header rows alike.
			JSONObject obj = (JSONObject) adapterView
					.getItemAtPosition(position);
			// Rows with an empty or missing "name", including every header row, do not open a
			// detail screen.
			if (obj.optString("name", "") == null
					|| obj.optString("name", "").equals("")) {
				return;
			}

			Intent intent = new Intent();
			intent.setClass(context, ShoppingStoreDetailActivity.class);
			// Missing keys become empty strings, so both extras are always present.
			intent.putExtra("ID", obj.optString("storeID", ""));
			intent.putExtra("title", obj.optString("name", ""));
			context.startActivity(intent);
		}
	}

	final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public final void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public final void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	}

}
