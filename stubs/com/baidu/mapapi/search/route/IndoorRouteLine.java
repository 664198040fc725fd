package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's indoor route, which no registry serves: its steps (filled
 * through getAllStep), time (seconds) and length (metres).
 */
public class IndoorRouteLine {

    private final List<IndoorRouteStep> steps = new ArrayList<IndoorRouteStep>();
    private final int duration;
    private final int distance;

    public IndoorRouteLine(int duration, int distance) {
        this.duration = duration;
        this.distance = distance;
    }

    public List<IndoorRouteStep> getAllStep() {
        return steps;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public static class IndoorRouteStep {
        private final String floorId;

        public IndoorRouteStep(String floorId) {
            this.floorId = floorId;
        }

        public String getFloorId() {
            return floorId;
        }
    }
}
