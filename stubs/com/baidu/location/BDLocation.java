package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's fix, which no registry serves: position (bd09ll), accuracy
 * radius in metres, and the indoor floor and building (null outdoors).
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String floor;
    private final String buildingId;

    public BDLocation(double latitude, double longitude, float radius, String floor,
            String buildingId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.floor = floor;
        this.buildingId = buildingId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuildingID() {
        return buildingId;
    }
}
