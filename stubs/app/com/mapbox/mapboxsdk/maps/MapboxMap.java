package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map: keeps the markers, the camera and the style it is given. */
public class MapboxMap {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraPosition camera;
    public Style style;
    private final MapView view;

    MapboxMap(MapView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
    }

    public void setCameraPosition(CameraPosition position) {
        camera = position;
        view.setText("نقشه: " + position.target.latitude + ", " + position.target.longitude);
    }

    /**
     * Calls back at once; Mapbox calls onStyleLoaded only after the style has loaded.
     */
    public void setStyle(String styleUri, Style.OnStyleLoaded loaded) {
        style = new Style(styleUri);
        loaded.onStyleLoaded(style);
    }
}
