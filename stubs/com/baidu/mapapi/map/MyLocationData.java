/*
 * Holds one fix for the map's my-location layer, copied from its Builder at build time; a Builder
 * field left unset gives zero or null.
 */
package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's my-location fix (with the indoor extension; field names as the
 * app reads them), which no registry serves.
 */
public class MyLocationData {

    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final float direction;
    public final String indoorFoorid;
    public final String indoorBuilding;

    MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        accuracy = builder.accuracy;
        direction = builder.direction;
        indoorFoorid = builder.indoorFloor;
        indoorBuilding = builder.indoorBuilding;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;
        private String indoorFloor;
        private String indoorBuilding;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder indoorFloor(String floor) {
            indoorFloor = floor;
            return this;
        }

        public Builder indoorBuilding(String building) {
            indoorBuilding = building;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
