/*
 * Lists stores, grouped under area header rows. With from 0 it shows results already held in
 * SearchSortActivity's static lists, with no network call. Otherwise it reads team and kindId from
 * the intent and runs a StoreListLoader2 thread whose results return through a ListMessageHandler.
 * The terminal buttons change team and reload, and tapping a store row opens
 * FoodStoreDetailActivity with its diningID. onResume and store taps also append a visit record to
 * MyApplication.statistics and update lastPageId.
 */
package com.zenlano.viewPager.food.detail;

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
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.net.loader.StoreListLoader2;
import com.zenlano.search.SearchSortActivity;
import com.zenlano.viewPager.shopping.detail.StoreListAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 合球美食列表界面
 *
 */
public class FoodStoreListActivity extends BaseActivity implements View.OnClickListener{
	
	private Context context = this;
	private List<JSONObject> stores;					// 存储商家数据
	
	private TextView titleView;							// 标题
	private ListView listView;
	private StoreListAdapter storeAdapter;
	
	private TextView teamSelectButton;
	private LinearLayout teamSelectLayout;
	/**
	 * Read only when from is 0: 3 selects shoppingResults, 4 foodResults, and any other value
	 * leaves the list empty.
	 */
	private int type;
	private StoreListLoader2 storeLoader;
	private Handler handler;
	private String kindId;
	/**
	 * Terminal number passed to the loader; the buttons set 1, 2 or 3, and the intent default is
	 * 3.
	 */
	private int team;
    private HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	/**
	 * Defaults to 1 when the extra is missing, which takes the network path.
	 */
	private int from;
	private String title;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_detail);
		// This handler has no loader set, so it acts on every message it receives; it is the one
		// handed to StoreListAdapter. Network loads get their own handlers in loadStores.
		handler = new ListMessageHandler();

		// 设置点击监听器
		findViewById(R.id.ll_back).setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.tv_title);
		
		listView = (ListView) findViewById(R.id.listView);
		storeAdapter = new StoreListAdapter(context, handler, listView, new ArrayList<JSONObject>());
		listView.setAdapter(storeAdapter);
		
		listView.setOnItemClickListener(new ItemClickListener());// 点击进入详情
		listView.setOnScrollListener(new ScrollListener());
		
		teamSelectLayout = (LinearLayout) findViewById(R.id.layout_team_select);// 航站楼选择部分
		teamSelectButton = (TextView) findViewById(R.id.shp_andfood_button);// 餐饮页选择航站楼
		teamSelectButton.setOnClickListener(this);
		findViewById(R.id.button_team_select1).setOnClickListener(this);
		findViewById(R.id.button_team_select2).setOnClickListener(this);
		findViewById(R.id.button_team_select3).setOnClickListener(this);
		findViewById(R.id.ll_back).setOnClickListener(this);
		
		title = this.getIntent().getStringExtra("title");
		titleView.setText(title);
		from = this.getIntent().getIntExtra("from", 1);
		type = this.getIntent().getIntExtra("type", 0);
		if (from == 0) {
			if (type == 3) {
				showStores(SearchSortActivity.shoppingResults);
			}else if(type == 4){
				showStores(SearchSortActivity.foodResults);
			}
		} else {
			// The terminal picker button is made visible only on the network path.
			teamSelectButton.setVisibility(View.VISIBLE);
			team = this.getIntent().getIntExtra("team", 3);
			kindId = this.getIntent().getStringExtra("kindId");
			
			loadStores();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each record is a fixed prefix, the current date and the previous page id; lastPageId is
		// then replaced, so the next record names this screen as its predecessor.
		MyApplication.statistics.record(
				"03 412 " + DateUtil.getCurrentDate() + " "
						+ MyApplication.lastPageId);
		MyApplication.lastPageId = 412;
	}
	
	/******************************************************************************
	 *** 
	 *** 其它方法
	 ***
	 ******************************************************************************/
	public final void showStores(List<JSONObject> stores){
		// Rebuilds the adapter. A header object holding only customPlace is inserted before each
		// store whose area differs from the previous store's area. For example, areas A, A, B give
		// header A, store, store, header B, store. The comparison starts from an empty string, so
		// leading stores with no area get no header, and an area that reappears later gets a
		// second header.
		storeAdapter.clear();
		
		try {
			String preArea = "";
			for (JSONObject store : stores) {
				String curArea = store.optString("area", "");
				if (!preArea.equals(curArea)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("customPlace",  curArea);
					storeAdapter.add(jsonObject);
					preArea = curArea;
				}
				storeAdapter.add(store);
			}
			storeAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void loadStores() {
		// Each terminal change starts a new loader thread, and storeLoader points to the newest
		// one. Each loader reports to its own handler, which ignores results from older loaders.
		showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		ListMessageHandler loaderHandler = new ListMessageHandler();
		storeLoader = new StoreListLoader2(loaderHandler, context, team, kindId);
		loaderHandler.loader = storeLoader;
		new Thread(storeLoader).start();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			KeyboardUtil.hideKeyboard(teamSelectButton);// 隐藏软键盘
			finish();
			break;
			
		case R.id.shp_andfood_button:
			// Toggles the terminal picker open or closed.
			if (teamSelectLayout.getVisibility() == View.GONE) {
				teamSelectLayout.setVisibility(View.VISIBLE);
			} else {
				teamSelectLayout.setVisibility(View.GONE);
			}
			break;
			
		case R.id.button_team_select1:
			// Each terminal button sets team before loadStores runs, because the loader is built
			// with the current team value.
			team = 1;
			teamSelectLayout.setVisibility(View.GONE);
			loadStores();
			teamSelectButton.setText("1号航站楼");
			break;
			
		case R.id.button_team_select2:
			team = 2;
			teamSelectLayout.setVisibility(View.GONE);
			teamSelectButton.setText("2号航站楼");
			loadStores();
			break;
			
		case R.id.button_team_select3:
			teamSelectLayout.setVisibility(View.GONE);
			teamSelectButton.setText("3号航站楼");
			team = 3;
			loadStores();
			break;
			
		}
	}
	/******************************************************************************
	 *** 
	 *** 自定义监听器
	 ***
	 ******************************************************************************/
	
	/** shopping list 滚动Listener ********************************************** */
	final class ScrollListener implements AbsListView.OnScrollListener{
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) { 
		}
		
	}
	
	/** shopping list 点击Listener ********************************************** */
	final class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			
			JSONObject store = (JSONObject) parent.getItemAtPosition(position);	// 获取当前位置对应的Item
			// Area header rows have no diningID, so tapping one does nothing.
			if (store.optString("diningID", "").length() != 0) {
				
				Intent intent = new Intent();
				intent.setClass(context, FoodStoreDetailActivity.class);
				intent.putExtra("ID", store.optString("diningID", ""));
				context.startActivity(intent);
				
				// Same record format as onResume, with this screen's own page id.
				MyApplication.statistics.record(
						"03 411 " + DateUtil.getCurrentDate() + " "
								+ MyApplication.lastPageId);
				MyApplication.lastPageId = 411;
	
			}
			
		}
		
	}
	
	/**
	 * 网络访问消息data
	 */
	final class ListMessageHandler extends Handler{        
			/**
			 * Null for the handler made in onCreate, so that handler accepts every message.
			 */
			private StoreListLoader2 loader;
	        @Override  
	        public final void handleMessage(Message msg) {  
	            	if (loader != null && loader != storeLoader) {
	            		return;
	            	}
	        	switch (msg.what) {
	          	
	        		case 100://网络加载数据ready
	        			
	        			dismissCustomDialog();

	      				// Reads from storeLoader. When this handler has a loader, the check above
	      				// has already confirmed that storeLoader is this handler's own loader.
	      				stores = storeLoader.getStores();
	                    // An empty result keeps the rows already shown and only shows a toast.
	                    if (stores.size() == 0) {
	        				 /** 网络数据为空 */
	        				 ToastUtil.show(context, getString(R.string.common_toast_net_down_data_is_null));
	    				} else {
	    					showStores(stores);
	    		        }
	    				
	        			break;
	        			
	        		case 200://网络加载数据fail
	        			dismissCustomDialog();
	    				ToastUtil.show(context, getString(R.string.common_toast_net_down_data_fail));
	        			break;
	        					  
	        		case 9999://无法连接网络
	    				showCancelableDialog(getString(R.string.common_toast_net_not_connect));
	        			break;
	        			
		        	default:
		        		break;
	        	}
	        } 
	}
	
}
