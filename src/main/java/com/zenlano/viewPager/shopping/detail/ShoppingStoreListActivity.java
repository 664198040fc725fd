/*
 * Shows a list of stores, either from search results held in SearchSortActivity or loaded in the
 * background by a StoreListLoader for a team number and kind ID. loadStores starts each load with
 * a fresh StoreListMessageHandler tied to its loader, so only the newest load's messages reach
 * showStores. showStores rebuilds the adapter, inserting a header row whenever the area changes,
 * and a tap on a store row opens ShoppingStoreDetailActivity with its storeID. The area button
 * toggles a panel of three team buttons; each sets team and reloads.
 */
package com.zenlano.viewPager.shopping.detail;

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
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.network.task.StoreListLoader;
import com.zenlano.util.DateUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.search.SearchSortActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class ShoppingStoreListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created in onCreate and given to the adapter; its storeLoader stays null, so it never
	 * filters messages.
	 */
	private Handler					         handler;
	private StoreListLoader					 loader;
	private StoreListAdapter				 storeAdapter;
	private Context							 context	= this;
	private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private List<JSONObject>				 storeList;

	LinearLayout					         backLayout;
	private ListView						 listView;
	private TextView						 titleText;

	/**
	 * Only read in onCreate: with from 0, type 3 shows SearchSortActivity.shoppingResults, type 4
	 * its foodResults, and any other type shows nothing.
	 */
	private int								 sortType;
	private int								 fromType;
	private int								 team;
	private String							 kindId;
	private String							 title;

	private LinearLayout					teamSelectLayout;
	private TextView						areaButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_detail);

		handler = new StoreListMessageHandler();

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(new BackClickListener(ShoppingStoreListActivity.this));
		titleText = (TextView) findViewById(R.id.tv_title);

		listView = (ListView) findViewById(R.id.listView);
		storeAdapter = new StoreListAdapter(context, handler, listView,
				new ArrayList<JSONObject>());
		listView.setAdapter(storeAdapter);
		listView.setOnItemClickListener(new StoreItemClickListener());
		listView.setOnScrollListener(new StoreScrollListener());

		teamSelectLayout = (LinearLayout) findViewById(R.id.layout_team_select);
		areaButton = (TextView) findViewById(R.id.shp_andfood_button);

		findViewById(R.id.button_team_select1).setOnClickListener(this);
		findViewById(R.id.button_team_select2).setOnClickListener(this);
		findViewById(R.id.button_team_select3).setOnClickListener(this);
		areaButton.setOnClickListener(this);
		
		
		findViewById(R.id.ll_back).setOnClickListener(this);

		title = getIntent().getStringExtra("title");
		titleText.setText(title);
		// Missing extras default to from 1 and type 0, and below to team 3, so a launch without
		// extras loads team 3.
		fromType = getIntent().getIntExtra("from", 1);
		sortType = getIntent().getIntExtra("type", 0);

		if (fromType == 0) {
			if (sortType == 3) {
				showStores(SearchSortActivity.shoppingResults);
			} else if (sortType == 4) {
				showStores(SearchSortActivity.foodResults);
			}
		} else {
			areaButton.setVisibility(View.VISIBLE);
			team = getIntent().getIntExtra("team", 3);
			kindId = getIntent().getStringExtra("kindId"); // 商铺种类
			loadStores();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.statistics.addRecord("03 404 "
				+ DateUtil.getCurrentTime() + " " + MyApplication.lastPageId);
		MyApplication.lastPageId = 404;
	}

	public final void showStores(
			List<JSONObject> stores) {
		storeAdapter.clear();
		try {
			JSONObject tempStore;
			JSONObject customPlaceObj;
			String tempPlaceStr = "";
			// tempPlaceStr starts empty, so a header is added only when a store's area differs
			// from the previous one. Areas A, A, B, A give header A, two stores, header B, a
			// store, header A, a store; stores with an empty area at the start get no header.
			Iterator<JSONObject> iterator = stores
					.iterator();
			while (iterator.hasNext()) {
				tempStore = iterator.next();
				String newPlaceStr = tempStore.optString("area", "");
				if (!tempPlaceStr.equals(newPlaceStr)) {
					tempPlaceStr = newPlaceStr;
					customPlaceObj = new JSONObject();
					customPlaceObj.put("customPlace", tempPlaceStr);
					storeAdapter.add(customPlaceObj);
				}
				storeAdapter.add(tempStore);
			}
			storeAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取展示商铺列表数据
	 */
	private void loadStores() {
		// Each call starts a new thread and replaces loader; earlier threads keep running, and
		// their handlers drop what they send.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		StoreListMessageHandler loaderHandler = new StoreListMessageHandler();
		loader = new StoreListLoader(loaderHandler, context, team, kindId);
		// Tagging the handler with its loader lets handleMessage tell a stale load from the
		// current one.
		loaderHandler.storeLoader = loader;
		(new Thread(loader)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back: {
			finish();
			break;
		}
		case R.id.shp_andfood_button: {
			// Toggles between GONE and VISIBLE; any other state goes to GONE.
			if (teamSelectLayout.getVisibility() == View.GONE) {
				teamSelectLayout.setVisibility(View.VISIBLE);
			} else {
				teamSelectLayout.setVisibility(View.GONE);
			}
			break;
		}
		case R.id.button_team_select1: {
			// Each team button hides the panel, sets team to 1, 2 or 3, updates the button label
			// and reloads.
			team = 1;
			teamSelectLayout.setVisibility(View.GONE);
			loadStores();
			areaButton.setText("1号航站楼");
			break;
		}
		case R.id.button_team_select2: {
			team = 2;
			teamSelectLayout.setVisibility(View.GONE);
			areaButton.setText("2号航站楼");
			loadStores();
			break;
		}
		case R.id.button_team_select3: {
			teamSelectLayout.setVisibility(View.GONE);
			areaButton.setText("3号航站楼");
			team = 3;
			loadStores();
			break;
		}
		}
	}

	final class StoreItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			JSONObject storeObj = (JSONObject) parent
					.getItemAtPosition(position);
			// Header rows carry only customPlace, so their empty storeID makes a tap on them do
			// nothing.
			if (storeObj.optString("storeID", "").length() != 0) {
				Intent intent = new Intent();
				intent.setClass(context, ShoppingStoreDetailActivity.class);
				intent.putExtra("ID", storeObj.optString("storeID", ""));
				context.startActivity(intent);
			}
		}
	}

	final class StoreListMessageHandler extends Handler {
		private StoreListLoader storeLoader;
		@Override
		public final void handleMessage(Message msg) {
			// A handler whose loader has been replaced by a newer load ignores every message, so
			// an earlier team's result cannot overwrite the current list.
			if (storeLoader != null && storeLoader != loader) {
				return;
			}
			switch (msg.what) {
			case 100: {
				dismissCustomDialog();
				// Reads the loader field, which the check above makes equal to this handler's
				// loader whenever one is set.
				storeList = loader.getStoreList();
				if (storeList.size() == 0) {
					ToastUtil.showToast(context,
							getString(R.string.common_toast_net_down_data_is_null));
				} else {
					showStores(storeList);
				}
				break;
			}

			case 200: {
				dismissCustomDialog();
				ToastUtil.showToast(context,
						getString(R.string.common_toast_net_down_data_fail));
				break;
			}

			case 9999: {
				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
				break;
			}

			}
		}
	}
	
	final class StoreScrollListener implements AbsListView.OnScrollListener{

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
		}
		
	}
}
