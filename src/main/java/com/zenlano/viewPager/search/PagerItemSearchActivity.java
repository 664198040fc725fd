/*
 * Search screen with a free-text search box and buttons that lead to voice, capture, flight,
 * shopping, food, service and airport-bus searches. onCreate only chooses the layout. Every
 * onResume logs a statistics record, looks up the views again, wires one shared click listener and
 * the key listener, hides the keyboard and empties the box. onPause hides the keyboard and empties
 * the box again. The click listener routes by view id and starts the matching activity through an
 * explicit Intent, or closes the screen when the menu-switch area is tapped.
 */
package com.zenlano.viewPager.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.LogUtil;
import com.zenlano.util.ToastUtil;
import com.zenlano.search.CaptureActivity;
import com.zenlano.search.SearchFlightActivity;
import com.zenlano.search.SearchKeyListener;
import com.zenlano.search.SearchServiceActivity;
import com.zenlano.search.SearchSortActivity;
import com.zenlano.search.SearchSoundActivity;
import com.zenlano.shopingandfood.search.BusinesSearchActivity;
import com.zenlano.viewPager.traffic.bus.TrafficAirportBusSearchActivity;

/**
 * 搜索页
 *
 */
public class PagerItemSearchActivity extends BaseActivity {
	/**
	 * Set to the activity in onCreate; the click listener uses it to show toasts and start
	 * activities.
	 */
	Context context;
	EditText searchInput;
	private LinearLayout menuSwitchLayout;
	private Button searchButton;
	private ImageButton soundSearchButton, twoDimensionButton;
	private Button flightSearchButton, shoppingSearchButton, foodSearchButton, 
					serviceSearchButton, trafficSearchButton;
	private boolean firstVisible = true;
	
	/**
	 * Created at construction with this activity and attached to the search box in onResume.
	 */
	View.OnKeyListener keyListener = new SearchKeyListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		// The isAll extra defaults to true, so a launch without it gets the full layout and only
		// an explicit false picks the other layout. Either layout must supply every view id looked
		// up in onResume, because those views are used without null checks.
		if(getIntent().getBooleanExtra("isAll", true)){
			setContentView(R.layout.view_pager_item_search);
		}else{
			setContentView(R.layout.view_pager_item_search_lizeng);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Logged on every resume, not only the first. Coming back from any launched search adds
		// another 201 record and resets lastPageId to 201.
		MyApplication.statistics.record("03 201 "+DateUtil.now()+" "+MyApplication.lastPageId);
		MyApplication.lastPageId = 201;
		
		LogUtil.print("attention", "ViewPagerItemSearch "+"isFirstVisible="+firstVisible);
		
		LogUtil.print("attention", "ViewPagerItemSearch"+"ViewPagerItemSearch"+"ViewPagerItemSearch"+"ViewPagerItemSearch");
		firstVisible = !firstVisible;
		
		//初始化视图：
		menuSwitchLayout = (LinearLayout) findViewById(R.id.ll_menuSwitch); 
		// Views are looked up and listeners set again on every resume. Setting a listener replaces
		// the earlier one, so listeners do not pile up.
		searchInput = (EditText) findViewById(R.id.et_search); 
		searchButton = (Button) findViewById(R.id.btn_search); 
		
		soundSearchButton = (ImageButton) findViewById(R.id.imgBtn_soundSearch); 
		twoDimensionButton = (ImageButton) findViewById(R.id.imgBtn_twoDimension); 
		flightSearchButton = (Button) findViewById(R.id.btn_search_flight); 
		shoppingSearchButton = (Button) findViewById(R.id.btn_search_shopping); 
		foodSearchButton = (Button) findViewById(R.id.btn_search_food); 
		serviceSearchButton = (Button) findViewById(R.id.btn_search_service); 
		trafficSearchButton = (Button) findViewById(R.id.btn_search_traffic); 
		
		searchInput.setOnKeyListener(keyListener);
		
		SearchClickListener searchClickListener = new SearchClickListener();
		
		/** 菜单收回 */
		menuSwitchLayout.setOnClickListener(searchClickListener);
	
		searchButton.setOnClickListener(searchClickListener);
		soundSearchButton.setOnClickListener(searchClickListener);
		twoDimensionButton.setOnClickListener(searchClickListener);
		flightSearchButton.setOnClickListener(searchClickListener);
		shoppingSearchButton.setOnClickListener(searchClickListener);
		foodSearchButton.setOnClickListener(searchClickListener);
		serviceSearchButton.setOnClickListener(searchClickListener);
		trafficSearchButton.setOnClickListener(searchClickListener);
		
		// The box is cleared here and again in onPause, so a user who comes back always finds it
		// empty.
		KeyboardUtil.hideKeyboard(searchInput);
		searchInput.setText("");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		KeyboardUtil.hideKeyboard(menuSwitchLayout);
		searchInput.setText("");
	}
	
	final class SearchClickListener implements View.OnClickListener {
		public final void onClick(View v) {
			switch(v.getId()) {
				case R.id.ll_menuSwitch:
					// Hides the keyboard first, then closes this screen and returns to whatever
					// launched it.
					KeyboardUtil.hideKeyboard(menuSwitchLayout);
					finish();
					break;
					
				case R.id.btn_search:
                    String searchKey = searchInput.getText().toString();
                    // An empty box shows a prompt toast and starts nothing. Text made only of
                    // spaces is not empty and is passed on unchanged as the searchKey extra.
                    if(searchKey == null || searchKey.length()==0){
                    	ToastUtil.showToast(context, context.getString(R.string.common_toast_search_prompt));
                    }else{
                    	Intent intent = new Intent();
						intent.setClass(context, SearchSortActivity.class);
						intent.putExtra("searchKey", searchKey);
						context.startActivity(intent);
                    }
                    
					break;
				case R.id.imgBtn_soundSearch:
					// This intent is declared in the switch body, which is a single scope, so the
					// later cases reuse the variable and each assigns a fresh Intent before using
					// it. The intent in the btn_search case is a separate local inside its else
					// block.
					Intent intent = new Intent();
					intent.setClass(context, SearchSoundActivity.class);
					context.startActivity(intent);
					break;
				case R.id.imgBtn_twoDimension:
					intent = new Intent();
					intent.setClass(context, CaptureActivity.class);
					context.startActivity(intent);
					break;	
				case R.id.btn_search_flight:
					intent = new Intent();
					intent.setClass(context, SearchFlightActivity.class);
					context.startActivity(intent);
					break;
				case R.id.btn_search_shopping:
					intent = new Intent();
					intent.setClass(context, BusinesSearchActivity.class);
					// Shopping and food open the same activity and differ only in the type extra:
					// 0 here and 1 for food.
					intent.putExtra("type", 0);
					context.startActivity(intent);
					break;					
				case R.id.btn_search_food:
					intent = new Intent();
					intent.setClass(context, BusinesSearchActivity.class);
					intent.putExtra("type", 1);
					context.startActivity(intent);
					break;
				case R.id.btn_search_service:
					intent = new Intent();
					intent.setClass(context, SearchServiceActivity.class);
					context.startActivity(intent);
					break;
				case R.id.btn_search_traffic:
					intent = new Intent();
					intent.setClass(context, TrafficAirportBusSearchActivity.class);
					
					// The 209 record is written before the activity starts; onResume writes a 201
					// record when the user comes back.
					MyApplication.statistics.record("03 209 "+DateUtil.now()+" "+MyApplication.lastPageId);
					MyApplication.lastPageId = 209;		

					context.startActivity(intent);
					break;
			}
		}
	}
}
