/*
 * Coordinates the map screen's floating views. The constructor finds each view by id, registers
 * this object as their listener and installs map handlers: a tap hides the place cards, and a long
 * press opens the usual card for that point. Callbacks from cards, toolbars and route panels come
 * back here to drive the route panel, the one-slot popup layout and the map camera. showPoints
 * stores lastShown, which show() later uses as the route end. showRoute stores routeBuilding,
 * which onStepChanged needs to switch floors. Route searches share one lazily created RoadSearch.
 */
package com.zenlano.map.floater;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.notice.Toaster;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapBaseIndoorMapInfo;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.zenlano.R;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.map.BaseMapView;
import com.zenlano.map.CollectMapPointActivity;
import com.zenlano.map.floater.build.BuildSelView;
import com.zenlano.map.floater.myside.MapPointSideActivity;
import com.zenlano.map.floater.path.PathBaseInfoView;
import com.zenlano.map.floater.path.PathSectionView;
import com.zenlano.map.floater.path.RouteClickListener;
import com.zenlano.map.floater.rightfun.outdoor.RightFunOutDoorView;
import com.zenlano.map.resource.MapResources;
import com.zenlano.map.search.RoadSearch;
import com.zenlano.map.search.SelPointSearchActivity;

import java.util.ArrayList;

/**
 * 地图上的各浮层（map_base 里）：工具条、底部功能条、地点卡片、弹出层、路线面板，以及它们之间的往来。
 */
public class FloaterHost implements BaseFunView.FunListener, BottomTerminalView.TerminalListener,
		BuildSelView.SelectCallback, LocationView.LocationListener, PoiHotView.PoiHotListener,
		PoiUsualView.PoiActionListener, PathPlanView.PathPlanListener, RouteClickListener,
		PathSectionView.StepChangeListener, MySideView.MySideListener {

	public final BaseMapActivity activity;
	private final BaseMapView mapView;
	/** 路线面板 */
	public final RouteView routeView = new RouteView();
	/** 弹出层（我身边、建筑选择） */
	public final FrameLayout popupLayout;
	private final RightFunView rightFun;
	private final RightFunOutDoorView rightFunOutDoor;
	private final BaseFunView baseFun;
	private final BottomTerminalView terminalView;
	private final PoiHotView hotView;
	private final PoiUsualView usualView;
	private final PathPlanView planView;
	private final PathBaseInfoView infoView;
	private final PathSectionView sectionView;
	/** 最近标出的点，打开路线面板时作终点 */
	private MapLocation lastShown;
	/** 当前路线所在的楼 */
	private String routeBuilding;

	/**
	 * Must run after the activity has set its content view and created mapView, because every
	 * panel is found by id here and cast to its expected type.
	 */
	public FloaterHost(BaseMapActivity activity) {
		this.activity = activity;
		mapView = activity.mapView;
		popupLayout = (FrameLayout) activity.findViewById(R.id.map_popup);
		routeView.panel = activity.findViewById(R.id.map_route_panel);
		rightFun = (RightFunView) activity.findViewById(R.id.map_right_fun);
		rightFun.bindMap(this);
		rightFun.setCommandSender(this);
		// Right-toolbar callbacks go to routeView, which forwards them to routeView.listener.
		rightFun.listener = routeView;
		rightFunOutDoor = (RightFunOutDoorView) activity.findViewById(R.id.map_right_fun_outdoor);
		rightFunOutDoor.bindHost(this);
		baseFun = (BaseFunView) activity.findViewById(R.id.map_base_fun);
		baseFun.setListener(this);
		terminalView = (BottomTerminalView) activity.findViewById(R.id.map_terminal);
		terminalView.setListener(this);
		((LocationView) activity.findViewById(R.id.map_location)).setListener(this);
		hotView = (PoiHotView) activity.findViewById(R.id.map_poi_hot);
		hotView.setActivity(activity);
		hotView.setListener(this);
		usualView = (PoiUsualView) activity.findViewById(R.id.map_poi_usual);
		usualView.setActivity(activity);
		usualView.setListener(this);
		planView = (PathPlanView) activity.findViewById(R.id.map_path_plan);
		planView.setListener(this);
		infoView = (PathBaseInfoView) activity.findViewById(R.id.map_path_info);
		infoView.setListener(this);
		sectionView = (PathSectionView) activity.findViewById(R.id.map_path_section);
		sectionView.setClickListener(this);
		sectionView.setStepListener(this);
		BaiduMap map = mapView.getBaiduMap();
		map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng point) {
				hideCards();
			}
		});
		map.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
			@Override
			public void onMapLongClick(LatLng point) {
				hideCards();
				usualView.setVisibility(View.VISIBLE);
				// The point has floor and building only when an indoor map is focused; the right
				// toolbar's current search mode goes along with it.
				usualView.showPoi(pointAt(point), rightFun.searchMode);
			}
		});
	}

	/** 地图上 at 处的点；在室内图上时带楼和楼层 */
	public final MapLocation pointAt(LatLng at) {
		// Indoors, the building id fills both buildId and indoorCode; outdoors, floor, buildId and
		// indoorCode stay null.
		MapLocation p = new MapLocation();
		p.latitude = "" + at.latitude;
		p.longitude = "" + at.longitude;
		p.coordX = p.longitude;
		p.coordY = p.latitude;
		MapBaseIndoorMapInfo indoor = mapView.getBaiduMap().getFocusedBaseIndoorMapInfo();
		if (indoor != null) {
			p.floor = indoor.getCurFloor();
			p.buildId = indoor.getID();
			p.indoorCode = indoor.getID();
		}
		return p;
	}

	/** 我的位置；还没定位时为地图中心 */
	public final MapLocation currentPoint() {
		MapLocation me = mapView.getMyLocation();
		if (me == null)
			return pointAt(mapView.getBaiduMap().getMapStatus().target);
		me.coordX = me.longitude;
		me.coordY = me.latitude;
		return me;
	}

	/**
	 * Returns null instead of throwing when a coordinate is null or not numeric, because
	 * parseDouble throws NullPointerException or NumberFormatException; a latitude of "" yields
	 * null, and showPoints skips that point.
	 */
	private static LatLng latLng(MapLocation p) {
		try {
			return new LatLng(Double.parseDouble(p.latitude), Double.parseDouble(p.longitude));
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** 标出各点，移到第一个有坐标的点并显示它的卡片 */
	public final void showPoints(ArrayList<MapLocation> points) {
		// If no point parses, the method returns early, so lastShown, the camera and the cards
		// keep their previous state.
		MapLocation first = null;
		for (MapLocation p : points) {
			LatLng at = latLng(p);
			if (at == null)
				continue;
			mapView.addOverlay(new MarkerOptions().position(at).icon(MapResources.getInstance().marker), true);
			if (first == null)
				first = p;
		}
		if (first == null)
			return;
		lastShown = first;
		mapView.moveToPoint(first.latitude + "@" + first.longitude);
		hideCards();
		// Clears the previous place's detail so it does not show on this card until a detail
		// response sets it again.
		hotView.poi = null;
		hotView.detailText.setVisibility(View.GONE);
		hotView.setVisibility(View.VISIBLE);
		hotView.showPoi(first, false);
	}

	public final void hideCards() {
		hotView.setVisibility(View.GONE);
		usualView.setVisibility(View.GONE);
	}

	/** 打开路线面板：终点为最近标出的点，起点为我的位置 */
	public final void show() {
		// The start point is replaced by my location each time, which is null before a fix; with
		// nothing shown yet, the end point is left as it was.
		routeView.panel.setVisibility(View.VISIBLE);
		if (lastShown != null)
			planView.setEndPoint(lastShown);
		planView.setStartPoint(mapView.getMyLocation());
	}

	public final void setStartPoint(MapLocation point) {
		planView.setStartPoint(point);
	}

	public final void setEndPoint(MapLocation point) {
		planView.setEndPoint(point);
	}

	/** 从 from 到 to 的路线；还没有起点时只打开面板 */
	public final void setRoute(MapLocation from, MapLocation to) {
		routeView.panel.setVisibility(View.VISIBLE);
		planView.setStartPoint(from);
		planView.setEndPoint(to);
		// Either point may be null: the plan fields are updated anyway, and the search runs only
		// when both are present.
		if (from != null && to != null)
			roadSearch().search(from, to);
	}

	/**
	 * Stored on activity.roadSearch on first use, so later searches reuse the same instance.
	 */
	private RoadSearch roadSearch() {
		if (activity.roadSearch == null)
			activity.roadSearch = new RoadSearch(mapView, this);
		return activity.roadSearch;
	}

	/** 显示一条路线（至少有一条线路）：总时间距离和分段 */
	public final void showRoute(SearchResult result, String building) {
		// Recorded first so that later step changes switch floors inside this building;
		// onRouteClick then restarts the sections at step 0.
		routeBuilding = building;
		hideCards();
		routeView.panel.setVisibility(View.VISIBLE);
		infoView.showResult(result);
		infoView.setVisibility(View.VISIBLE);
		onRouteClick(result);
	}

	public final void exitNavigation() {
		infoView.setVisibility(View.GONE);
		sectionView.setVisibility(View.GONE);
		routeView.panel.setVisibility(View.GONE);
	}

	/** 室内/室外显示换工具条 */
	public final void showDisplay(boolean indoor) {
		rightFun.setVisibility(indoor ? View.VISIBLE : View.GONE);
		rightFunOutDoor.setVisibility(indoor ? View.GONE : View.VISIBLE);
		baseFun.setVisibility(indoor ? View.VISIBLE : View.GONE);
		terminalView.setVisibility(indoor ? View.VISIBLE : View.GONE);
	}

	/** 收藏一个点（要登录），成功时提示 */
	public final void addPoint(String name, String address, String lat, String lng, String type,
			String remark, String poiId) {
		// Phone is read from "user_info" key "userMobile", "" when absent; the name and value
		// arrays pair by position, so both need the same order and length.
		String phone = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userMobile", "");
		ServerRequest request = new ServerRequest("addMapPoint",
				new String[] { "phone", "name", "address", "latitude", "longitude", "type", "remark", "uid" },
				new String[] { phone, name, address, lat, lng, type, remark, poiId });
		request.callback = new ServerRequest.ResponseListener() {
			@Override
			public void onResult(ServerResponse response) {
				new Toaster().show(response.error != null ? response.error : "已收藏");
			}
		};
		request.execute();
	}

	@Override
	public final boolean onFavoriteToggle(MapLocation point) {
		// An empty or missing phone counts as logged out: a toast shows, no request is sent and
		// false is returned. True only means the request, with type "0" and an empty remark, was
		// started.
		if ("".equals(activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userMobile", ""))) {
			new Toaster().show("请先登录");
			return false;
		}
		addPoint(point.name, point.address, point.latitude, point.longitude, "0", "", point.uid);
		return true;
	}

	@Override
	public final void collectPoi(MapLocation poi) {
		onFavoriteToggle(poi);
	}

	@Override
	public final void onGoClick(MapLocation point) {
		// Before a location fix my location is null, so setRoute only opens the panel with an
		// empty start.
		setRoute(mapView.getMyLocation(), point);
	}

	@Override
	public final void navigateToPoi(MapLocation poi) {
		setRoute(mapView.getMyLocation(), poi);
	}

	@Override
	public final void onAroundClick(MapLocation point) {
		activity.startActivity(new Intent(activity, MapPointSideActivity.class).putExtra("mapPoint", point));
	}

	@Override
	public final void onPointFieldClick(int id) {
		MapLocation me = currentPoint();
		Intent intent = new Intent(activity, SelPointSearchActivity.class);
		intent.putExtra("myPoint", me);
		intent.putExtra("SEAARCHfloorID", me.floor);
		intent.putExtra("which_ID", id);
		// The chosen point returns through the activity's onActivityResult with request code 10;
		// which_ID carries the id of the tapped field.
		activity.startActivityForResult(intent, 10);
	}

	@Override
	public final void onSearchClick(MapLocation startPoint, MapLocation endPoint) {
		if (startPoint == null || endPoint == null) {
			new Toaster().show("请选择起点和终点");
			return;
		}
		roadSearch().search(startPoint, endPoint);
	}

	/** 从第一段起显示路线的分段 */
	@Override
	public final void onRouteClick(SearchResult result) {
		// Reset before showResult so a new route always opens on its first step.
		sectionView.setStepIndex(0);
		sectionView.showResult(result);
		sectionView.setVisibility(View.VISIBLE);
	}

	/** 室内路线换到一段时，地图换到那一段的楼层 */
	@Override
	public final void onStepChanged(SearchResult result, int index) {
		// Casts to IndoorRouteResult and reads only the first route line; index 2, for example,
		// takes the third step's floor, switched inside routeBuilding.
		String floor = ((IndoorRouteResult) result).getRouteLines().get(0).getAllStep().get(index).getFloorId();
		mapView.switchFloor(floor, routeBuilding);
	}

	@Override
	public final void onTopToggled(boolean shown) {
		// The popup holds one panel at a time: old content is removed first, and a fresh
		// MySideView for the current point is built on each opening.
		popupLayout.removeAllViews();
		popupLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (shown) {
			MySideView side = new MySideView(activity);
			side.setPoi(currentPoint());
			side.setListener(this);
			popupLayout.addView(side);
		}
	}

	@Override
	public final void onBottomToggled(boolean shown) {
		// Same one-slot pattern, with a new BuildSelView whose choice comes back through accept.
		popupLayout.removeAllViews();
		popupLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (shown) {
			BuildSelView build = new BuildSelView(activity);
			build.setListener(this);
			popupLayout.addView(build);
		}
	}

	@Override
	public final void onCollectionToggled(boolean shown) {
		// Only opening is handled; the favourites screen starts with request code 0.
		if (shown)
			activity.startActivityForResult(new Intent(activity, CollectMapPointActivity.class), 0);
	}

	@Override
	public final void onSearchStart() {
		baseFun.hideTop();
	}

	/** 选了楼和楼层（"纬度@经度@楼@楼层"） */
	@Override
	public final boolean accept(String name, String coordinates) {
		mapView.moveToFloorPoint(coordinates);
		baseFun.setBuildText(name);
		String building = coordinates.split("@")[2];
		terminalView.showTerminal(building);
		// Prefixes are checked T1, T2, T3 in order: a name starting "T2" gives 2, and any other
		// name gives 0.
		rightFun.setStopCarMode(name.startsWith("T1") ? 1 : name.startsWith("T2") ? 2 : name.startsWith("T3") ? 3 : 0);
		baseFun.hideBottom();
		return true;
	}

	/** 航站楼按钮（"纬度@经度"）或停车场（"纬度@经度@楼@楼层"） */
	@Override
	public final void onTerminalClick(String coordinates) {
		// Four or more fields mean a floor point; fewer mean a plain latitude@longitude point.
		if (coordinates.split("@").length >= 4)
			mapView.moveToFloorPoint(coordinates);
		else
			mapView.moveToPoint(coordinates);
		// terminalIds is read at the same index as terminalCoordinates; only an exact string match
		// highlights a terminal, otherwise the terminal bar stays unchanged.
		for (int i = 0; i < BottomTerminalView.terminalCoordinates.length; i++)
			if (BottomTerminalView.terminalCoordinates[i].equals(coordinates))
				terminalView.showTerminal(BottomTerminalView.terminalIds[i]);
	}

	@Override
	public final void onLocationClick() {
		MapLocation me = mapView.getMyLocation();
		if (me == null)
			new Toaster().show("正在定位，请稍候");
		else
			mapView.moveToPoint(me.latitude + "@" + me.longitude);
	}

	/** 路线面板 */
	public final class RouteView implements RightFunView.RightFunListener {
		/** 右侧工具条的功能回调 */
		public RightFunView.RightFunListener listener;
		public View panel;

		public void close() {
			activity.exitRouteNavigation();
		}

		@Override
		public void backToLastActivity() {
			if (listener != null)
				listener.backToLastActivity();
		}
	}
}
