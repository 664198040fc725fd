package com.zenlano.map.floater;

import java.io.Serializable;

/**
 * 地图上的一个点：坐标（bd09ll，字符串）、地点 uid、名称、地址、所在楼和楼层。
 */
public class MapLocation implements Serializable {
	private static final long serialVersionUID = 1L;

	public String latitude;
	public String longitude;
	public String uid;
	public String name;
	public String address;
	/** 楼层，如 F3 */
	public String floor;
	/** 楼的 id */
	public String buildId;
	public String poiId;
	/** 搜索用的坐标：x 经度、y 纬度 */
	public String coordX = "";
	public String coordY = "";
	/** 室内点所在楼的 id；室外点为 null */
	public String indoorCode;
}
