package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map controller, which no registry serves. It keeps what the app
 * sets (status, map type, traffic layer, overlays, my-location layer) and hands it back; status
 * updates apply at once instead of animating. It has no indoor map data, so floor switches fail.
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
     * Shows the given floor of the given building's indoor map. No indoor map is loaded here, so
     * this always fails.
     */
    public boolean SwitchBaseIndoorMapFloor(String floor, String buildingId) {
        return false;
    }
}
