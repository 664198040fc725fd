/*
 * Lets the user search POIs near a given point and opens the map with the chosen one. onCreate
 * reads the search point and floor from the intent, opens the title bar's search input and wires
 * the title bar and the PoisearchList to this activity. A submitted query starts a search only
 * when both the point and the query are present. Picking a result starts BaseMapActivity in mode
 * "4" with a one-element list holding that point.
 */
package com.zenlano.map.search;

import airport.api.model.map.MapCollectItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.back.TopBackSearchView;
import com.zenlano.map.back.TopBackSearchView.SearchListener;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;

public class SearchAllActivity extends BaseActivity implements
		SearchListener, PoisearchList.OnPoiSelectedListener {

	public Context context;
	// 搜索列表
	private PoisearchList poiList;
	// 标题
	private TopBackSearchView titleView;
	// 搜索所用位置点
	private MapLocation point;
	/**
	 * poi搜索所在楼层
	 */
	private String floorId;

	private ArrayList<MapCollectItem> items = new ArrayList<MapCollectItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// The extra keys must match the starting intent's spelling exactly. A missing MYPOINT
		// leaves point null, and then every query is ignored.
		point = (MapLocation) getIntent().getSerializableExtra("MYPOINT");
		floorId = getIntent().getStringExtra("SEAARCHfloorID");

		setContentView(R.layout.map_all_search);

		poiList = (PoisearchList) findViewById(R.id.listView);
		poiList.setListener(this);

		titleView = (TopBackSearchView) findViewById(R.id.search_all_title);
		titleView.getSearchTool().showSearchInput();
		// title搜索按钮和back监听
		titleView.setListener(this);
		// 标题
		titleView.setTitle(getResources().getString(
				R.string.viewpager_search_add_title));

		AppManager.register(this);
	}

	/**
	 * poi搜索关键字受到提交
	 */
	public final void onQuerySubmit(String query) {
		if (point != null && query != null) {
			// floorId is null when the intent had no such extra, and it is passed on as it is.
			poiList.search(query, point, floorId);
		}
	}

	/**
	 * poi被选中
	 */
	public final void onPoiSelected(MapLocation point) {
		Intent intent = new Intent(SearchAllActivity.this,BaseMapActivity.class);
		intent.putExtra("BASEMAP_ACTIVITY_MODEL", "4");
		// The point is wrapped in a one-element ArrayList so it travels as a single Serializable
		// list extra.
		ArrayList<MapLocation> tq = new ArrayList<MapLocation>();
		tq.add(point);
		
		intent.putExtra("BASEMAPACTIVITY_DADIAN_FLAG", tq);
		// This activity is not finished here, so going back from the map returns to the search
		// screen.
		startActivity(intent);
		
	}

	/**
	 * 按钮返回点击
	 */
	public final void onBackClick() {
		finish();
	}

	/**
	 * The voice and search-button callbacks do nothing; searches run only through onQuerySubmit.
	 */
	public final void onVoiceClick() {
	}

	/**
	 * 搜索按钮点击
	 */
	public final void onSearchClick() {

	}
}
