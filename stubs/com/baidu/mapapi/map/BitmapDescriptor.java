package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker image, which no registry serves: the drawable resource
 * it was made from.
 */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
