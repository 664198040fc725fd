package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's walking route, which no registry serves: its steps (filled
 * through getAllStep), time (seconds) and length (metres).
 */
public class WalkingRouteLine {

    private final List<WalkingStep> steps = new ArrayList<WalkingStep>();
    private final int duration;
    private final int distance;

    public WalkingRouteLine(int duration, int distance) {
        this.duration = duration;
        this.distance = distance;
    }

    public List<WalkingStep> getAllStep() {
        return steps;
    }

    public int getDuration() {
        return duration;
    }

    public int getDistance() {
        return distance;
    }

    public static class WalkingStep {
        private final String instructions;

        public WalkingStep(String instructions) {
            this.instructions = instructions;
        }

        public String getInstructions() {
            return instructions;
        }
    }
}
