package com.mapbox.mapboxsdk.maps;

/** Stand-in: told when the map stand-in is ready. */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap map);
}
