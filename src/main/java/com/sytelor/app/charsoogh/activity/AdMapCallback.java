/*
 * Carries the post's coordinates and its handler through two asynchronous steps, map readiness
 * here and style loading next, so that StyleLoadedCallback can read them from this object.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

/** The post's map is ready: sets its style, then StyleLoadedCallback marks the post's place. */
class AdMapCallback implements OnMapReadyCallback {
    final SinglePageResponseHandler parent;
    final double latitude;
    final double longitude;

    AdMapCallback(SinglePageResponseHandler parent, double latitude, double longitude) {
        this.parent = parent;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onMapReady(MapboxMap map) {
        map.setStyle("mapbox://styles/mapbox/streets-v11", new StyleLoadedCallback(this, map));
    }
}
