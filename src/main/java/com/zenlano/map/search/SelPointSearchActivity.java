/*
 * Lets the user choose a route endpoint, either by searching POIs or by picking a spot on the map,
 * and returns it to the caller with result code 121. The chosen point travels in the data extra
 * along with which, the id of the view the point is meant for. A map pick comes back through
 * onActivityResult with code 120 and is resolved through a PoiSearcher. A point with an indoor
 * code is confirmed and any other point is picked, with a loading dialog shown. onPointConfirmed
 * and onPointPicked each dismiss that dialog and finish.
 */
package com.zenlano.map.search;

import android.content.Intent;
import android.os.Bundle;

import com.zenlano.BaseActivity;
import com.zenlano.R;
import com.zenlano.map.AppManager;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.PoiSearcher;
import com.zenlano.map.back.TopBackSearchButtonView;
import com.zenlano.map.back.TopBackSearchButtonView.SearchButtonListener;
import com.zenlano.map.floater.MapLocation;

import airport.api.Ui.LoadingDialog;

/**
 * 选点搜索
 * 
 */
public class SelPointSearchActivity extends BaseActivity implements SearchButtonListener,
		PoiSearcher.PointSelectListener, PoiSearcher.ConfirmListener,PoisearchList.OnPoiSelectedListener {

	private TopBackSearchButtonView titleView;
	// 搜索列表
	private PoisearchList poiList;
	
	// 选点对应的控件id
	private int which;
	// 搜索所用位置点
	private MapLocation point;

	// 搜索所在楼层
	private String floorId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_selpoint_search);
		
		point=(MapLocation) getIntent().getSerializableExtra("myPoint");
		floorId=getIntent().getStringExtra("SEAARCHfloorID");
		// Without a which_ID extra, the end-point text view's id is used as the default.
		which = getIntent().getIntExtra("which_ID", R.id.end_view_piont_text);
		// 标题
		titleView = (TopBackSearchButtonView) findViewById(R.id.title_view);
		titleView.getSearchTool().showSearchInput();
		titleView.setListener(this);
		
		// 搜索结果
		poiList = (PoisearchList) findViewById(R.id.listView);
		poiList.setListener(this);

		AppManager.register(this);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		/*
		 * 地图选点后返回
		 */
		if (resultCode == 120 && data != null) {
			PoiSearcher searcher = new PoiSearcher();
			MapLocation point = (MapLocation) data.getSerializableExtra("BASEMAP_CHOOSE_BACKE_KEY");
			if (point != null) {
				// 室内点与室外点分别处理
				if (point.indoorCode != null) {
					searcher.confirmListener = this;
					searcher.confirmPoint(point);
					LoadingDialog.show(this);
				} else {
					searcher.pickListener = this;
					searcher.pickPoint(point);
					LoadingDialog.show(this);
				}
			}
		}
	}


	@Override
	public final void onBackClick() {
		finish();
	}

	@Override
	public final void onMapButtonClick() {
		//地图选择点
		Intent intent =  new Intent(this,BaseMapActivity.class);
		// The map screen gets mode "3" and the target view id under which_GOID, and its pick
		// returns through onActivityResult.
		intent.putExtra("BASEMAP_ACTIVITY_MODEL", "3");
		intent.putExtra("which_GOID", which);
		startActivityForResult(intent, 11);
		
	}
	
	@Override
	public final void onQuerySubmit(String query) {
		if (point != null && query != null) {
			poiList.search(query, point, floorId);
		}
	}

	@Override
	public final void onPoiSelected(MapLocation point) {
		Intent intent=new Intent(this,BaseMapActivity.class);
		// A point without a name takes its address as its name: a point with a null name and
		// address X is returned named X.
		if(point.name==null){
			point.name = point.address;
		}
		intent.putExtra("data", point);
		intent.putExtra("which_GOID3", which);
		// Result code 121, the point and the target view id under which_GOID3 reach the caller's
		// onActivityResult once this activity finishes.
		setResult(121, intent);
		finish();
	}

	@Override
	public final void onPointPicked(MapLocation point) {
		LoadingDialog.dismiss();
		// Unlike the other two exits, a picked point keeps the name it came with, even when that
		// name is null.
		Intent intent=new Intent(this,BaseMapActivity.class);
		intent.putExtra("data", point);
		intent.putExtra("which_GOID3", which);
		setResult(121, intent);
		finish();
	}

	@Override
	public final void onPointConfirmed(MapLocation point) {
		LoadingDialog.dismiss();
		Intent intent=new Intent(this,BaseMapActivity.class);
		if(point.name==null){
			point.name = point.address;
		}
		intent.putExtra("data", point);
		intent.putExtra("which_GOID3", which);
		setResult(121, intent);
		finish();
	}

}
