package com.mapbox.mapboxsdk.geometry;

/** Stand-in for a map coordinate. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * No range check here; Mapbox's LatLng throws for a latitude outside -90 to 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
