/*
 * Wraps an embedded map view together with a location client, so that periodic location fixes are
 * drawn on the map as the user's position and, in follow mode, change the indoor floor shown. The
 * constructor inflates the layout, starts the client and asks for a first fix at once; each fix
 * goes to the inner receiver, which reads the shared direction field. Overlays added through
 * addOverlay are kept in a permanent list or a temporary list, so either set can be redrawn after
 * the map is cleared. The host must forward pause, resume and destroy, and several methods cast
 * the context to the map activity, so the view has to live inside that activity.
 */
package com.zenlano.map;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenlano.R;
import com.zenlano.map.floater.MapLocation;

import java.util.ArrayList;

public class BaseMapView extends FrameLayout {
	private MapView mapView;
	private Context context;

	/**
	 * 当前位置
	 */
	public MapLocation currentLocation;

	/**
	 * 屏幕方向
	 */
	private Float direction = 100F;

	/**
	 * 是否让地图定位当前位置
	 */
	private boolean centerOnNextFix = false;

	/**
	 * 定位服务
	 */
	private LocationClient locationClient;

	/**
	 * 地图的overlay
	 */
	private ArrayList<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	/**
	 * Holds overlays added as temporary; each redraw method empties the other list, so after a
	 * redraw only one of the two sets can be restored.
	 */
	private ArrayList<OverlayOptions> tempOverlays = new ArrayList<OverlayOptions>();

	/**
	 * 是否启用定位
	 */
	public boolean locationEnabled = true;

	/**
	 * 室内（默认）显示
	 */
	private boolean defaultDisplay = true;

	/**
	 * 地图典型的俯视图级别
	 */
	private static final float TOP_DOWN_MODE_LEVEL = 19;

	/**
	 * 定位结果监听器
	 */
	public LocationReceiver locationReceiver = new LocationReceiver();

	// 地图级别切换监听器
	/**
	 * 地图切楼层的接口
	 */
	private FloorSwitchListener floorListener;
	/**
	 * 地图开关定位的接口
	 */
	private LocationToggleListener locationListener;
	/**
	 * 当前地图的状态
	 */
	public static MapStatus sharedMapStatus = null;
	/**
	 * Same object that getBaiduMap returns, obtained once from the inflated map view in the
	 * constructor.
	 */
	public BaiduMap baiduMap;

	public BaseMapView(Context context) {
		this(context, null);
	}

	public BaseMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// The layout is inflated with no parent, so attributes on its root that need a parent are
		// not applied; it is then added as the child holding the map.
		View view = View.inflate(context, R.layout.map_basemapview, null);
		this.addView(view);
		mapView = (MapView) view.findViewById(R.id.baiduMap);
		baiduMap = mapView.getMap();

		// The receiver is registered before start so that no early fix is missed.
		locationClient = new LocationClient(this.context);
		locationClient.registerLocationListener(locationReceiver);

		LocationClientOption options = new LocationClientOption();
		options.setOpenGps(true);// 打开GPS
		// bd09ll is the map library's own latitude/longitude system, which matches the coordinates
		// the map expects in setMyLocationData.
		options.setCoorType("bd09ll"); // 设置百度坐标类型
		options.setPriority(2);// 设置网络定位优先
		options.setAddrType("all"); // 设置返回定位结果包含地址信息
		// Every 3000 ms a new fix is delivered to locationReceiver, which updates the drawn
		// position each time.
		options.setScanSpan(3000); // 定位间隔
		options.setPoiExtraInfo(true); // 包含POI信息

		locationClient.setLocOption(options);
		// The client must be started before requestLocation and requestPoi.
		locationClient.start();

		locationClient.requestLocation();
		locationClient.requestPoi();// 请求POI
	}

	public final Float getDirection() {
		return direction;
	}

	public final void setDirection(Float direction) {
		this.direction = direction;
	}

	/**
	 * 空实现
	 */
	public static void clearMapData() {
	}

	/**
	 * 空实现
	 */
	public static void setLogoListener() {
	}

	/**
	 * 停止定位
	 */
	public final void stopLocating() {
		if (locationClient != null) {
			locationClient.stop();
		}
		// The my-location layer is switched off even when there is no client to stop.
		baiduMap.setMyLocationEnabled(false);
	}

	/**
	 * 暂停地图
	 */
	public final void pauseMap() {
		mapView.onPause();
	}

	/**
	 * 重新开启地图
	 */
	public final void resumeMap() {
		mapView.onResume();
	}

	/**
	 * 摧毁地图
	 */
	public final void destroyMap() {
		mapView.onDestroy();
	}

	/**
	 * 获取我的位置信息
	 */
	public final MapLocation getMyLocation() {
		// Stays null until the receiver has pushed a first fix into the map, so callers must
		// handle a null result.
		MapLocation myAddress = null;
		if (baiduMap != null && baiduMap.getLocationData() != null) {
			myAddress = new MapLocation();
			// Coordinates become strings by concatenation, so 39.9 is stored as "39.9".
			myAddress.latitude = "" + baiduMap.getLocationData().latitude;
			myAddress.longitude = "" + baiduMap.getLocationData().longitude;
			myAddress.floor = baiduMap.getLocationData().indoorFoorid;
			Log.d("log", "我的位置：" + baiduMap.getLocationData().indoorFoorid);

			myAddress.name = "我的位置";
		}
		return myAddress;
	}

	/**
	 * 移动到指定的楼层点
	 */
	public final boolean moveToFloorPoint(String loction) {
		MyLocationConfigeration.LocationMode mCurrentMode = baiduMap.getLocationConfigeration().locationMode;

		if (mCurrentMode == MyLocationConfigeration.LocationMode.FOLLOWING) {
		}

		String[] locstr = loction.split("@");
		Double newLatitude = Double.parseDouble(locstr[0]);
		Double newLongitude = Double.parseDouble(locstr[1]);
		String uid = locstr[2];
		String name = locstr[3];
		LatLng latlng = new LatLng(newLatitude, newLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng, 19);
		baiduMap.animateMapStatus(u);
		// The result reports only the floor switch; the camera animation is started whatever it
		// returns.
		boolean isSwitchSuccess = baiduMap
				.SwitchBaseIndoorMapFloor(name, uid);
		return isSwitchSuccess;
	}

	/**
	 * 切换楼层
	 */
	public final boolean switchFloor(String floor, String buildingid) {
		((BaseMapActivity) context).refreshOverlays();
		boolean isSwitchSuccess = baiduMap.SwitchBaseIndoorMapFloor(floor, buildingid);
		if (floorListener != null) {
			floorListener.onFloorSwitched();
		}
		return isSwitchSuccess;
	}

	/**
	 * 设置地图切换级别监听器
	 */
	public final void setFloorListener(FloorSwitchListener listener) {
		floorListener = listener;
	}

	/**
	 * 移动地图视图中心至指定位置
	 * 
	 */
	public final void moveToPoint(String loction) {
		MyLocationConfigeration config = baiduMap.getLocationConfigeration();
		if (config != null) {
			if (config.locationMode == MyLocationConfigeration.LocationMode.FOLLOWING) {
			}
		}

		String[] locstr = loction.split("@");
		Double newLatitude = Double.parseDouble(locstr[0]);
		Double newLongitude = Double.parseDouble(locstr[1]);

		LatLng latlng = new LatLng(newLatitude, newLongitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latlng,
				19);
		baiduMap.animateMapStatus(u);
		// Leaves satellite mode after the move.
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
	}

	/**
	 * 设置是否俯视地图
	 * 
	 */
	public final void setOverlookMode(boolean isOverlook) {
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// An overlook of 0 is the top-down view that isTopDown tests for; -45 tilts the map, and
		// the rest of the current status is kept through the builder.
		float overlook = isOverlook ? 0 : -45;
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder(
				baiduMap.getMapStatus()).overlook(overlook).build());
		baiduMap.animateMapStatus(u);
	}

	/**
	 * 设置卫星地图
	 * 
	 */
	public final void setSatelliteMode() {
		baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
	}

	/**
	 * 设置是否开启路况
	 */
	public final boolean toggleTraffic() {
		// Returns the new state: true means traffic was just turned on.
		boolean nowOpen = false;
		if (baiduMap.isTrafficEnabled()) {
			baiduMap.setTrafficEnabled(false);
			nowOpen = false;
		} else {
			baiduMap.setTrafficEnabled(true);
			nowOpen = true;
		}
		return nowOpen;
	}

	/**
	 * 是否俯视地图
	 */
	public final boolean isTopDown() {
		return baiduMap.getMapStatus().overlook == 0;
	}

	/**
	 * 是否卫星地图模式
	 */
	public final boolean isSatelliteMode() {
		return baiduMap.getMapType() == BaiduMap.MAP_TYPE_SATELLITE;
	}

	/**
	 * 清掉地图上的覆盖物
	 */
	public final void resetMap() {
		// Both lists are emptied together with the map, so neither redraw method can bring
		// anything back afterwards.
		overlays.clear();
		tempOverlays.clear();
		baiduMap.clear();
	}

	/**
	 * 显示/隐藏浮动图片
	 */
	public final void switchFloatImage(boolean show) {
		findViewById(R.id.map_float_image).setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 是否默认（室内）显示
	 */
	public final boolean isDefaultDisplay() {
		return defaultDisplay;
	}

	/**
	 * 切换室内（默认）/室外显示，地图上的工具条随之换
	 */
	public final void setDefaultDisplay(boolean indoor) {
		defaultDisplay = indoor;
		((BaseMapActivity) context).floater.showDisplay(indoor);
	}

	/**
	 * 返回MapView 的baiduMap
	 */
	public final BaiduMap getBaiduMap() {
		return baiduMap;
	}

	/**
	 * 添加覆盖物
	 */
	public final void addOverlay(OverlayOptions options,
			boolean isTempLocation) {
		// The options are both kept and drawn at once, so the same options can be drawn again by a
		// later redraw.
		if (isTempLocation) {
			tempOverlays.add(options);
		} else {
			overlays.add(options);
		}
		baiduMap.addOverlay(options);
	}

	/**
	 * 重新绘画覆盖物
	 */
	public final void redrawOverlays() {
		// Temporary overlays are dropped for good here, not just hidden.
		baiduMap.clear();
		tempOverlays.clear();
		for (OverlayOptions option : overlays) {
			baiduMap.addOverlay(option);
		}
	}

	/**
	 * 重新绘画覆盖物（临时）
	 */
	public final void redrawTempOverlays() {
		baiduMap.clear();
		overlays.clear();
		for (OverlayOptions option : tempOverlays) {
			baiduMap.addOverlay(option);
		}
	}

	/**
	 * 定位启用/停用开关
	 */
	public final void setLocationEnabled(boolean enabled) {
		locationEnabled = enabled;
		// setLocationListener must have been called first, because the listener is invoked with no
		// null check.
		locationListener.onLocationToggled();
	}

	/**
	 * 设置定位监听器
	 */
	public final void setLocationListener(LocationToggleListener listener) {
		locationListener = listener;
	}

	public static interface LocationToggleListener {
		/**
		 * 定位开关改变
		 */
		public void onLocationToggled();
	}

	public static interface FloorSwitchListener {
		/**
		 * 楼层切换
		 */
		public void onFloorSwitched();
	}

	/**
	 * Each fix is turned into map location data carrying floor, building, accuracy, the view's
	 * current direction and coordinates.
	 */
	public final class LocationReceiver implements BDLocationListener {
		@Override
		public final void onReceiveLocation(BDLocation location) {
			// A null fix, or one that arrives without a map view, is ignored.
			if (location != null && mapView != null) {
				// The floor is upper-cased once and that value is used both for the drawn data and
				// for the floor switch below.
				String floor = (location.getFloor() == null ? null : location
						.getFloor().toUpperCase());

				MyLocationData.Builder builder = new MyLocationData.Builder()
						.indoorFloor(floor)
						.indoorBuilding(location.getBuildingID())
						.accuracy(location.getRadius())
						.direction(getDirection())
						.latitude(location.getLatitude())
						.longitude(location.getLongitude());

				MyLocationData locationData = builder.build();
				baiduMap.setMyLocationData(locationData);

				// One-shot: the flag is cleared before animating, so only the next fix recenters
				// the map and later fixes do not.
				if (centerOnNextFix) {
					centerOnNextFix = false;

					MapStatus.Builder mapStatus = new MapStatus.Builder()
							.target(new LatLng(locationData.latitude,
									locationData.longitude));
					// Zoom 19 is applied only when the fix carries a floor; outdoor fixes set only
					// the target.
					if (locationData != null && floor != null) {
						mapStatus.zoom(TOP_DOWN_MODE_LEVEL);
					}

					MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mapStatus.build());
					baiduMap.animateMapStatus(msu);
				}

				// In following mode every fix switches the indoor floor to the fix's floor and
				// building, so the shown floor tracks the user.
				if (baiduMap.getLocationConfigeration().locationMode == MyLocationConfigeration.LocationMode.FOLLOWING) {
					baiduMap.SwitchBaseIndoorMapFloor(floor, location.getBuildingID());
				}
			}
		}

		@Override
		public void onReceivePoi(BDLocation arg0) {
		}
	};

}
