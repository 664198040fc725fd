package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's camera change, which no registry serves: the parts of a status
 * to set (made by MapStatusUpdateFactory).
 */
public final class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return status.over(current);
    }
}
