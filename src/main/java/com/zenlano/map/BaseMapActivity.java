/*
 * Runs the map screen, whose behaviour is picked by the intent extra BASEMAP_ACTIVITY_MODEL and
 * defaults to "1". Mode "1" is a searchable plain map, "2" runs a route search between two passed
 * locations, "3" picks a point for the caller, and "4" shows passed or single saved locations. The
 * orientation listener is registered in onResume and unregistered in onPause, and it feeds the
 * device heading into mapView. Pause, resume and destroy are forwarded to mapView. In mode "1" the
 * map status is saved to a static field on pause, and a runnable is posted one second after
 * resume. onActivityResult and onBackPressed drive FloaterHost to set route endpoints and close
 * its panels in order.
 */
package com.zenlano.map;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.map.back.TopBack;
import com.zenlano.map.back.TopBackSearchView;
import com.zenlano.map.floater.FloaterHost;
import com.zenlano.map.floater.MapLocation;
import com.zenlano.map.floater.RightFunView;
import com.zenlano.map.resource.MapResources;
import com.zenlano.map.search.MapSearchAdapter;
import com.zenlano.map.search.PointSearch;
import com.zenlano.map.search.PointSearchAdapter;
import com.zenlano.map.search.RoadSearch;

import java.util.ArrayList;

public class BaseMapActivity extends BaseActivity implements RightFunView.RightFunListener {

	public BaseMapView mapView;
	public FloaterHost floater;
	public RoadSearch roadSearch;// 路径搜索类
	MapSearchAdapter searchAdapter;
	private SensorManager sensorManager;// 方向传感器
	private TopBackSearchView searchTitle;// 搜索框
	private TopBack topBar;// 本页的一个标题
	/**
	 * Compared as a string in the lifecycle methods as well as onCreate, so it must stay set for
	 * the activity's lifetime.
	 */
	private String mode;// 跳转此界面的代号
	public int pointId;// 跳转者的代号
	public Context context;// 本上下文
	/**
	 * A single instance is kept so that onPause unregisters the same listener that onResume
	 * registered.
	 */
	private OrientationListener orientationListener = new OrientationListener();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		MapResources.init();
		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		setContentView(R.layout.map_base);
		searchTitle = (TopBackSearchView) this.findViewById(R.id.baseMapView_title);
		topBar = (TopBack) findViewById(R.id.baseMapView_dadian_title);
		mode = this.getIntent().getStringExtra("BASEMAP_ACTIVITY_MODEL");
		// A missing extra falls back to the plain-map mode.
		if (mode == null)
			mode = "1";
		mapView = (BaseMapView) this.findViewById(R.id.baseMapView);
		// The map manager and FloaterHost are set up after the layout and mapView exist, since
		// both are given this activity.
		MyApplication.mapManager.init(this);
		floater = new FloaterHost(this);
		// The route view's function clicks arrive at backToLastActivity.
		floater.routeView.listener = this;
		// The mode checks are separate ifs, but mode holds one string, so at most one branch runs.
		if ("1".equals(mode)) {
			// 普通地图的话初始化搜索适配器
			searchTitle.setTitle(this.getString(R.string.map_title));
			searchTitle.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			searchAdapter = new MapSearchAdapter(this);
			searchTitle.setListener(searchAdapter);

		}

		if ("2".equals(mode)) {
			mapView.resetMap();

			roadSearch = new RoadSearch(mapView, floater);
			floater.show();
			MapLocation end = (MapLocation) this.getIntent().getSerializableExtra("BASEMAP_ROADSERCHE_END_POINT_KEY");
			MapLocation start = (MapLocation) this.getIntent().getSerializableExtra("BASEMAP_ROADSERCHE_START_POINT_KEY");
			// The search runs only when both endpoints were passed; otherwise the floater is shown
			// without a route.
			if (end != null && start != null) {
				roadSearch.search(start, end);

			}
		}

		if ("3".equals(mode)) {
			mapView.resetMap();
			// Without the extra, the picked point targets the end-point field, the same default
			// that onActivityResult uses for which_GOID3.
			pointId = this.getIntent().getIntExtra("which_GOID", R.id.end_view_piont_text);
			// The instance is not kept here; its constructor is given mapView and floater.
			new PointSearch(mapView, floater);
		}
		if ("4".equals(mode)) {
			searchTitle.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			PointSearchAdapter mapPointSearchAdapter = new PointSearchAdapter(this);
			searchTitle.setListener(mapPointSearchAdapter);
			@SuppressWarnings("unchecked")
			ArrayList<MapLocation> list = (ArrayList<MapLocation>) this.getIntent().getSerializableExtra(
					"BASEMAPACTIVITY_DADIAN_FLAG");
			if (list != null) {
				// With exactly one location the map first switches to that location's floor and
				// building, so the marker appears on the visible floor.
				if (list.size() == 1) {
					// 切换楼层
					mapView.switchFloor(list.get(0).floor, list.get(0).buildId);
				}
				mapPointSearchAdapter.showPoints(list);

			} else {
				MapLocation mapPoint = new MapLocation();
				mapPoint.latitude = getIntent().getStringExtra("BASEMAP_ACTITITY_USUAL_TAG_LAT");
				mapPoint.longitude = getIntent().getStringExtra("BASEMAP_ACTITITY_USUAL_TAG_LOG");
				mapPoint.uid = getIntent().getStringExtra("BASEMAP_ACTITITY_USUAL_TAG_UID");
				mapPoint.buildId = getIntent().getStringExtra("BASEMAP_ACTITITY_USUAL_TAG_BUID");
				mapPoint.floor = getIntent().getStringExtra("BASEMAP_ACTITITY_USUAL_TAG_FLOOR");
				System.out.println("mapPoint.floor=" + mapPoint.floor + "mapPoint.buildID=" + mapPoint.buildId + "mapPoint.uID =" + mapPoint.uid);

				// The map is reset and a single saved point shown only when a uid was passed. The
				// floater is shown in either case.
				if (mapPoint.uid != null) {
					mapView.resetMap();
					ArrayList<MapLocation> list_search = new ArrayList<MapLocation>();
					list_search.add(mapPoint);
					mapPointSearchAdapter.showPoints(list_search);
				}
				floater.show();
			}

		}
	}

	@Override
	public void onPause() {
		// 为了不浪费资源，在onResume的时候注册方向传感器，在onPause的时候取消注册
		sensorManager.unregisterListener(orientationListener);
		super.onPause();
		mapView.pauseMap();
		if ("1".equals(mode)) {
			// Only the plain map saves its status, for later use through
			// BaseMapView.sharedMapStatus.
			BaseMapView.sharedMapStatus = mapView.baiduMap.getMapStatus();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mapView.getBaiduMap().clear();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		// Android中虽然有方向传感器，但是没有方向感应器，这里取代方向传感器的是使用加速度传感器和地磁传感器，
		// 这两个传感器的数据都可以从TYPE_ORIENTATION这个Sensor中得到。
		Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		// SENSOR_DELAY_UI limits the update rate to one suited to redrawing the heading.
		sensorManager.registerListener(orientationListener, orientationSensor, SensorManager.SENSOR_DELAY_UI);

		super.onResume();
		mapView.resumeMap();
		if ("1".equals(mode)) {
			Handler x = new Handler();
			// The handler is created on the main thread, so the runnable runs there about one
			// second after resume.
			x.postDelayed(new MapResumeRunnable(this), 1000);
			
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.stopLocating();
		mapView.destroyMap();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode. Result 121 fills the start or end point
		// chosen by which_GOID3, and 1222 routes from the current location to the returned point.
		switch (resultCode) {
		case 121:
			MapLocation searchPoint = (MapLocation) data.getSerializableExtra("data");
			int WhichTag = data.getIntExtra("which_GOID3", R.id.end_view_piont_text);
			if (WhichTag == R.id.end_view_piont_text)
				floater.setEndPoint(searchPoint);
			if (R.id.start_view_piont_text == WhichTag) {
				floater.setStartPoint(searchPoint);
			}
			break;

		case 1222:
			// 路径搜索
			MapLocation point = (MapLocation) data.getSerializableExtra("data");
			MapLocation myLocation = mapView.getMyLocation();
			floater.setRoute(myLocation, point);
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back closes one layer at a time: the route panel first, then the popup layout, and only
		// then the activity.
		if (floater.routeView.panel.getVisibility() == View.VISIBLE) {
			// 处于路径导航中
			floater.routeView.close();
		} else {
			if (floater.popupLayout.getVisibility() == View.VISIBLE) {

				floater.popupLayout.setVisibility(View.GONE);
				// Views are removed as well as hidden, so the next popup starts from an empty
				// layout.
				floater.popupLayout.removeAllViews();

			} else {
				super.onBackPressed();
			}
		}
	}

	public final void exitRouteNavigation() {
		// 退出路径导航界面，
		floater.exitNavigation();
		// Overlays are redrawn after leaving navigation so the map no longer shows the route
		// state.
		mapView.redrawOverlays();
	}

	/**
	 * 右侧功能按钮的回调：关掉地图上面的各页
	 */
	@Override
	public final void backToLastActivity() {
		MyApplication.mapManager.performFunction();
	}

	/**
	 * 切换楼层后，收起上一层的地点卡片
	 */
	public final void refreshOverlays() {
		// Called after a floor switch so cards for the previous floor do not stay open.
		floater.hideCards();
	}

	/**
	 * 
	 * 监听转向的传感器
	 * 
	 */

	private final class OrientationListener implements SensorEventListener {

		@Override
		public final void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {// 方向传感器
				// For TYPE_ORIENTATION, index DATA_X (0) holds the azimuth in degrees, which is
				// passed to mapView as the heading.
				float x = event.values[SensorManager.DATA_X];
				mapView.setDirection(x);
			}

		}

		@Override
		public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * 关闭的时候释放地图资源
	 */

	@Override
	public void finish() {
		super.finish();
		// Map resources are released when the activity finishes, after the superclass call.
		MapResources.getInstance().release();
	}
}
