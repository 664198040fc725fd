package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's my-location layer settings (spelled as in the old SDK), which
 * no registry serves: how the layer follows the fixes.
 */
public class MyLocationConfigeration {

    public final LocationMode locationMode;

    public MyLocationConfigeration(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
