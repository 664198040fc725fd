/*
 * Nearby-search panel that turns five category groups into nested lists for a MySideAdapter shown
 * in a ListView. It acts as both the adapter's category-click listener and the PoiSearcher
 * callback. A query from the adapter notifies MySideListener, shows a loading dialog and searches
 * around the point given to setPoi. onResults then closes the dialog and opens SideSearchActivity
 * with the query as its title.
 */
package com.zenlano.map.floater;

import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zenlano.R;
import com.zenlano.map.PoiSearcher;
import com.zenlano.map.floater.myside.MySideAdapter;
import com.zenlano.map.floater.myside.SideSearchActivity;

import java.util.ArrayList;
import java.util.List;

/** 我身边界面 */
public class MySideView extends FrameLayout implements PoiSearcher.SearchCallback, MySideAdapter.CategoryClickListener {
	/**
	 * Five arrays of seven strings each; the order in which initCategories adds them fixes the
	 * order of groups handed to the adapter.
	 */
	private String[] foodCategories = new String[] { "餐饮", "中式快餐", "西式快餐",
			"咖啡厅", "甜点冷饮", "风味餐厅", "正餐" };
	private String[] shoppingCategories = new String[] { "购物", "服装", "化妆品", "鞋帽饰品",
			"便利店", "书刊", "专卖店" };
	private String[] leisureCategories = new String[] { "休闲娱乐", "休息室", "VIP休息室",
			"贵宾休息室", "按摩", "健身房", "电影院" };
	private String[] hotelCategories = new String[] { "酒店", "免费淋浴", "青年旅社", "快捷酒店",
			"星级酒店", "小时房", "特价酒店" };
	private String[] serviceCategories = new String[] { "服务", "VIP值机", "航空票务",
			"国内乘机", "航空保险", "自助值机", "安检" };
	ArrayList<String[]> categories = new ArrayList<String[]>();
	private Context context;
	private ListView listView;
	private PoiSearcher poiSearcher;
	private MapLocation poi;
	String title;
	
	private MySideListener listener;
	private ArrayList<ArrayList<String>> categoryList;
	
	public final void setPoi(MapLocation poi) {
		this.poi = poi;
	}
	
	public final void setListener(MySideListener l) {
		listener = l;
	}
	
	public interface MySideListener {
		void onSearchStart();
	}

	public MySideView(Context context) {
		this(context, null);
	}
	
	public MySideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.map_mysideview, null);
		listView = (ListView)view.findViewById(R.id.myside_listview);
		// This must run before the adapter is built, because the adapter receives categoryList,
		// which stays null until initCategories fills it.
		initCategories();
		poiSearcher = new PoiSearcher();
		poiSearcher.setCallback(this);
		MySideAdapter adapter = new MySideAdapter(categoryList, context);
		adapter.setCategoryClickListener(this);
		listView.setAdapter(adapter);
		addView(view);
	}
	
	/**
	 * initCategories: each array is copied into its own ArrayList, giving five lists of seven
	 * entries in categoryList.
	 */
	private void initCategories() {
		categories.add(foodCategories);
		categories.add(shoppingCategories);
		categories.add(leisureCategories);
		categories.add(hotelCategories);
		categories.add(serviceCategories);
		categoryList = new ArrayList<ArrayList<String>>();
		for (int i = 0; i < categories.size(); i++) {
			ArrayList<String> list=new ArrayList<String>();
			String[] strings = categories.get(i);
			for (int j=0; j<strings.length; j++) {
				list.add(strings[j]);
			}
			categoryList.add(list);
		}
	}

	/**
	 * onSearchSubmit: the query is kept in title so onResults can put it on the intent, and the
	 * dialog shown here is the one onResults dismisses.
	 */
	@Override
	public final void onSearchSubmit(String query) {
		if (listener != null) {
			listener.onSearchStart();
		}
		title = query;
		LoadingDialog.show(context);
		poiSearcher.search(query, poi);
	}

	/**
	 * onResults: a null list still opens the activity, just without a "result" extra. The cast
	 * requires the list to be an ArrayList at runtime.
	 */
	@Override
	public final void onResults(List<MapLocation> locations) {
		Intent intent = new Intent(context, SideSearchActivity.class);
		intent.putExtra("title", title);
		if (locations != null)
			intent.putExtra("result", (ArrayList<MapLocation>) locations);
		LoadingDialog.dismiss();
		context.startActivity(intent);
	}
}
