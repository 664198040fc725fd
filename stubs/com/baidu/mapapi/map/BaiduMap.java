package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map controller, which no registry serves. It keeps what the app
 * sets (status, map type, traffic layer, overlays, my-location layer) and hands it back; status
 * updates apply at once instead of animating. It has no indoor map data: a floor switch only
 * records the floor and building asked for. A tap on the map lands on its centre.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    // The SDK opens on central Beijing at zoom 12, looking straight down.
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private final MyLocationConfigeration locationConfigeration = new MyLocationConfigeration(
            MyLocationConfigeration.LocationMode.NORMAL);

    private MapBaseIndoorMapInfo indoorInfo;
    private OnMapClickListener clickListener;
    private OnMapLongClickListener longClickListener;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /**
     * Removes every overlay.
     */
    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    /**
     * The last data given to setMyLocationData, or null before the first.
     */
    public MyLocationData getLocationData() {
        return locationData;
    }

    public MyLocationConfigeration getLocationConfigeration() {
        return locationConfigeration;
    }

    /**
     * Shows the given floor of the given building's indoor map: records them as the focused
     * indoor map; fails without a floor or building.
     */
    public boolean SwitchBaseIndoorMapFloor(String floor, String buildingId) {
        if (floor == null || buildingId == null || floor.isEmpty() || buildingId.isEmpty()) {
            return false;
        }
        indoorInfo = new MapBaseIndoorMapInfo(buildingId, floor);
        return true;
    }

    /**
     * The indoor map last switched to, or null.
     */
    public MapBaseIndoorMapInfo getFocusedBaseIndoorMapInfo() {
        return indoorInfo;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    /** A tap (long = a long press) on the map view, at the map's centre. */
    boolean click(boolean longPress) {
        if (!longPress && clickListener != null) {
            clickListener.onMapClick(mapStatus.target);
            return true;
        }
        if (longPress && longClickListener != null) {
            longClickListener.onMapLongClick(mapStatus.target);
            return true;
        }
        return false;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }
}
