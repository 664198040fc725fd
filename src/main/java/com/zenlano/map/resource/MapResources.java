/*
 * Keeps the map's bitmap descriptors in one lazily created shared instance, which getInstance
 * creates again after a release.
 */
package com.zenlano.map.resource;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.zenlano.R;

/**
 * 一次地图会话用的图：init 时建，地图关闭时 release。
 */
public final class MapResources {
	private static MapResources instance;

	/** 标点的图 */
	public final BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.map_marker);

	private MapResources() {
	}

	public static void init() {
		if (instance == null)
			instance = new MapResources();
	}

	public static MapResources getInstance() {
		init();
		return instance;
	}

	public void release() {
		marker.recycle();
		// Only the current instance clears the slot, so releasing an older instance leaves a newer
		// one in place.
		if (instance == this)
			instance = null;
	}
}
