package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's focused indoor map, which no registry serves: the building id
 * and the floor shown.
 */
public class MapBaseIndoorMapInfo {

    private final String id;
    private final String floor;

    MapBaseIndoorMapInfo(String id, String floor) {
        this.id = id;
        this.floor = floor;
    }

    public String getID() {
        return id;
    }

    public String getCurFloor() {
        return floor;
    }
}
