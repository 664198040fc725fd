/*
 * Lets the user search airport shopping or dining. It shows server-supplied keywords as wrapping
 * chips, shows up to ten locally stored past searches, and opens the matching result list.
 * onCreate wires the views and turns the "type" extra into the string flag that the title popup
 * later switches between "0" and "1". onResume and each switch call loadSearchData for the current
 * flag. History rows, chips (through OnKeywordClickListener) and the Enter key all lead to
 * onKeywordClick, which records the key in the JSON array kept by UserSession and starts the
 * shopping or food result activity.
 */
package com.zenlano.shopingandfood.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.BciaApi;
import airport.api.Ui.Load.BCIAProgressView;
import airport.api.util.JsonUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.util.UserSession;
import com.zenlano.search.SearchResultListForFoodActivity;
import com.zenlano.search.SearchResultListForShoppingActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

public class BusinesSearchActivity extends BaseActivity implements View.OnClickListener,RecentSearchAdapter.OnKeywordClickListener{
	
	 Context context;
	 TextView titleRight;
	 EditText searchInput;
	 String type="0";                              //查找标记       0购物      1餐饮
	 PopupWindow popupWindow; 
	 BusinessRecentlSearchView recentSearchView;  // 最近搜索数据显示
	 private TextView listTitle;
	 private ListView historyListView;
	 private ListView resultListView;
	 private BusinessSearchAdapter adapter;
	 private Button clearButton;
	 private View backView;
	 private FrameLayout resultFrame;
	 private BCIAProgressView progressView;
	 
	 
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 context=this;
	     setContentView(R.layout.business_home_search_view);
	     resultFrame=(FrameLayout)findViewById(R.id.search_result_frame);
	     progressView=(BCIAProgressView)findViewById(R.id.progress);
	     titleRight=(TextView)findViewById(R.id.search_title_right);
	     searchInput=(EditText)findViewById(R.id.mytitle_center);
	     clearButton=(Button)findViewById(R.id.busea_search_login);
	     recentSearchView=(BusinessRecentlSearchView)findViewById(R.id.search_recent_layer);
	     listTitle=(TextView)findViewById(R.id.list_title);
	     historyListView=(ListView)findViewById(R.id.listView);
		 resultListView=(ListView)findViewById(R.id.search_result_listView);
		 adapter=new BusinessSearchAdapter(context,new ArrayList<String>());
		 historyListView.setAdapter(adapter);
		 backView=findViewById(R.id.ll_back);
		 backView.setOnClickListener(this);
	     clearButton.setOnClickListener(this);
	     titleRight.setOnClickListener(this);
	     searchInput.setOnKeyListener(keyListener);
	     resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
	     // getIntExtra falls back to 0, so a missing extra becomes "0". The int is turned into a
	     // string because every later branch compares type with "0" and "1". Only "0" picks the
	     // shopping title below; any other value gets the dining one.
	     type=getIntent().getIntExtra("type",0)+"";
	    if(type.equals("0")){                                         // 查找机场购物按钮标题显示
	    	titleRight.setText("机场购物");
	    }
	    else{
	    	titleRight.setText("机场餐饮");
	    }
	}
		@Override
		protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on first start, so the suggested keywords are requested
		// again each time the screen comes back from a result page.
		loadSearchData(type);
		   // The history list is rebuilt from storage on each resume, and clearing it first keeps
		   // earlier entries from being added twice.
		   adapter.clear();
		   String history=UserSession.getSearchHistory();
			try{
				if(!TextUtils.isEmpty(history)){
					JSONArray ja=new JSONArray(history);
					if(ja.length()>0){
						historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								String name = (String) parent.getItemAtPosition(position);
								onKeywordClick(name);
								
							}
						});
						listTitle.setVisibility(View.VISIBLE);
						clearButton.setVisibility(View.VISIBLE);
						// Stored history is oldest first because saveSearchHistory appends, so
						// reversing puts the newest on top. The loop keeps indexes 0 to 9, so with
						// 15 stored keywords only the 10 newest show.
						ArrayList<String> history1=JsonUtil.toStringList(ja);
						Collections.reverse(history1);
						for(int i=0;i<history1.size();i++){
							if(i<=9){
							String name=history1.get(i);
							adapter.add(name);
							}
						}
					}else{
						listTitle.setVisibility(View.GONE);
						clearButton.setVisibility(View.GONE);
					}
				}else{
					listTitle.setVisibility(View.GONE);
					clearButton.setVisibility(View.GONE);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_title_right:
			// A new popup and its two option listeners are built on every tap of the title.
			View localView = LayoutInflater.from(context).inflate(R.layout.business_home_search_pop,
					null, false);
			 // true makes the popup focusable.
			 popupWindow = new PopupWindow(
					localView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// 切换为机场购物
			((TextView) localView.findViewById(R.id.pop_shop)).setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					titleRight.setText("机场购物");
					// type changes before the reload, so loadSearchData and later onKeywordClick
					// calls use the new mode.
					type="0";
					popupWindow.dismiss();
					loadSearchData(type);
				}
			});

			// 切换为机场餐饮
			((TextView) localView.findViewById(R.id.pop_store)).setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					titleRight.setText("机场餐饮");
					type="1";
					popupWindow.dismiss();
					loadSearchData(type);
				}
			});

			// Giving the popup a background lets the outside-touch setting below dismiss it when
			// the user taps elsewhere.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());

			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(titleRight);
			break;
		case R.id.ll_back:
			KeyboardUtil.hide(backView);
			finish();
			
			break;
		case R.id.busea_search_login:
			adapter.clear();
			// onResume and saveSearchHistory treat a stored empty string as no history, so the
			// next save starts a fresh array.
			UserSession.setSearchHistory("");
			listTitle.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
			break;
		default:
			break; 
		}
	}
	    /**
	     * Sends the keyword request for the given mode flag. The response is handled by
	     * SearchKeywordsListener, not here.
	     */
	    public final void loadSearchData(String flag){                                 //最近搜索关键字加载
	    	ServerRequest req = BciaApi.getSearchKeywords(flag);    
	 		req.listener=new SearchKeywordsListener(this);
			req.send();   
	    }
	    
	    // 用返回的关键字重建最近搜索视图
	    void showRecentKeywords(ArrayList<String> keywords){
	    	// A fresh adapter is built on each call. The old row layouts are emptied and detached
	    	// before setAdapter lays out the new keywords, because setAdapter only appends rows
	    	// and old chips would otherwise stay on screen.
	    	RecentSearchAdapter recentAdapter=new RecentSearchAdapter(context);
	    	recentAdapter.setOnKeywordClickListener(this);
	    	recentAdapter.reset();
	    	recentSearchView.clearRows();
	    	recentSearchView.removeAllViews();
	    	for(String keyword:keywords){
	    		recentAdapter.addKeyword(keyword);
	    	}
	    	recentSearchView.setAdapter(recentAdapter);
	    }
	    
	    // 保存搜索关键字到历史记录（已存在则不重复保存）
	    static void saveSearchHistory(String key){
	    	// Null or empty keys are never stored, though onKeywordClick still opens a result page
	    	// for them.
	    	if (TextUtils.isEmpty(key)) {
	    		return;
	    	}
	    	String history=UserSession.getSearchHistory();
	    	try{
	    		if(!TextUtils.isEmpty(history)){
	    			JSONArray ja=new JSONArray(history);
	    			boolean exists=false;
	    			if(ja.length()>0){
	    				// Duplicates are found by exact string match and left where they are. With
	    				// history [a, b], saving a changes nothing, so a still shows below b after
	    				// the reverse in onResume.
	    				for(int i=0;i<ja.length();i++){
	    					if(key.equals((String)ja.get(i))){
	    						exists=true;
	    						break;
	    					}
	    				}
	    			}
	    			if(!exists){
	    				ja.put(key);
	    				UserSession.setSearchHistory(ja.toString());
	    			}
	    		}else{
	    			JSONArray ja=new JSONArray();
	    			ja.put(key);
	    			UserSession.setSearchHistory(ja.toString());
	    		}
	    	}catch(JSONException e){
	    		e.printStackTrace();
	    	}
	    }
	    
	    View.OnKeyListener keyListener = new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {
				
				
				// Only Enter is consumed. Other keys still reach the EditText.
				// Enter comes as a key down and a key up; only the up searches.
				if(keyCode==event.KEYCODE_ENTER){
					if (event.getAction() != KeyEvent.ACTION_UP) {
						return true;
					}
					String key=searchInput.getText().toString();
					onKeywordClick(key);
				  return true;
				}
				return false;
					
			}
		};
		
	
		@Override
		public final void onKeywordClick(String key) {
		    	saveSearchHistory(key);
		    	searchInput.setText(key);
		    	if (popupWindow != null) {
					popupWindow.dismiss();
				}
		    	if(type.equals("0")){
		    	Intent intent=new Intent();
		    	intent.setClass(context, SearchResultListForShoppingActivity.class);
		    	intent.putExtra("searchKey", key);
		    	context.startActivity(intent);
		    	}else if(type.equals("1")){
		    		Intent intent=new Intent();
			    	intent.setClass(context, SearchResultListForFoodActivity.class);
			    	intent.putExtra("searchKey", key);
			    	context.startActivity(intent);
		    	}
				
		    }
		    
}
