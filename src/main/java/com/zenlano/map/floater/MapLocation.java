package com.zenlano.map.floater;

import java.io.Serializable;

/** 地图上的一个点（店铺详情的平面导航交给地图页） */
public class MapLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	public String uid;
	public String latitude;
	public String longitude;
	public String buildId;
	public String floor;
}
