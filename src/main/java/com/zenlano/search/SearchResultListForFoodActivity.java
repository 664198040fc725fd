/*
 * Runs a food search for the keyword passed in the launching intent and lists the results under
 * area headings. onCreate sets up the list with an empty adapter, shows a progress dialog and
 * starts a FoodSearchTask on a new thread, handing it the handler. ResultHandler reacts to code
 * 100 by reading the task's results and either showing the empty view or calling showResults.
 * showResults adds a header row each time "area" changes. Tapping a row opens
 * FoodStoreDetailActivity with that row's "diningID" and "name".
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
import com.zenlano.net.task.FoodSearchTask;
import com.zenlano.util.ToastUtil;
import com.zenlano.viewPager.food.detail.FoodStoreDetailActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchResultListForFoodActivity extends BaseActivity {

	/**
	 * Holds this activity so the inner listener and handler classes can pass it where a Context is
	 * needed.
	 */
	private Context context = this;

	private Handler handler;

	private TextView emptyView;

	private ListView listView;
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private FoodSearchTask loader;
	private List<JSONObject> results;

	private LinearLayout backLayout;
	private TextView titleView;

	private FoodResultAdapter adapter;

	private String searchKey;

	private int type;

	private ClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_detail);
		// Created in onCreate on the main thread, so messages sent from the search thread are
		// handled there and may touch views. It must exist before the adapter and the task, which
		// both receive it.
		handler = new ResultHandler();
		// Defaults to -1 when the launching intent carries no "type" extra.
		type = getIntent().getIntExtra("type", -1);
		searchKey = getIntent().getStringExtra("searchKey");
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		// 点击事件
		backLayout.setOnClickListener(new FoodBackListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(searchKey);
		emptyView = (TextView) findViewById(R.id.tv_searchResultIsNull);

		listView = (ListView) findViewById(R.id.listView);
		// The adapter starts with an empty list, so the screen stays blank until showResults
		// appends rows.
		adapter = new FoodResultAdapter(context, handler, listView,
				new ArrayList<JSONObject>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
		listView.setOnScrollListener(new ScrollListener());
		clickListener = new ClickListener();

		// The dialog is shown before the thread starts and is dismissed by ResultHandler on code
		// 100 or 200.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		loader = new FoodSearchTask(handler, context, searchKey);
		// The thread itself is not kept. Only loader is kept, because ResultHandler reads the
		// results from it.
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
	 * Headers depend on list order: a header is added whenever a row's area differs from the row
	 * before it. For example, areas A, A, B, A give header A, row, row, header B, row, header A,
	 * row. Because oldPlace starts as "", rows at the start with an empty or missing area get no
	 * header.
	 */
	public final void showResults(List<JSONObject> list) {
		try {
			String oldPlace = "";
			String newPlace;

			for (Iterator<JSONObject> iter = list.iterator(); iter.hasNext();) {
				JSONObject searchResult = iter.next();
				newPlace = searchResult.optString("area", "");
				if (!oldPlace.equals(newPlace)) {
					JSONObject obj = new JSONObject();
					// The header object carries only "customPlace" and no "name", so
					// ItemClickListener ignores taps on it.
					obj.put("customPlace", newPlace);
					adapter.add(obj);
					oldPlace = newPlace;
				}
				adapter.add(searchResult);
			}

			// The adapter is notified once, after all adds, so the list redraws a single time.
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
				// results.size() below requires getResults to return a non-null list once code 100
				// arrives.
				results = loader.getResults();
				if (results.size() == 0) {// 没有查询到结果
					// With no results, the list is hidden and the "no result" text shown in its
					// place.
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
			// Code 9999 shows a cancelable not-connected dialog. This branch does not call
			// dismissCustomDialog.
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

			// The cast assumes every adapter item is a JSONObject, which holds for both result
			// rows and the header rows built in showResults.
			JSONObject obj = (JSONObject) adapterView
					.getItemAtPosition(position);
			// An empty or missing "name" ends the tap here. This covers header rows and any result
			// that lacks a name.
			if (obj.optString("name", "") == null
					|| obj.optString("name", "").equals("")) {
				return;
			}

			Intent intent = new Intent();
			intent.setClass(context, FoodStoreDetailActivity.class);
			// Missing keys become empty strings, so the detail screen always receives both extras.
			intent.putExtra("ID", obj.optString("diningID", ""));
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
