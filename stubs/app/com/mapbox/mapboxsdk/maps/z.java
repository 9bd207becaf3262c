package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map: keeps the markers, the camera and the style it is given. */
public class z {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public CameraPosition camera;
    public N style;
    private final MapView view;

    z(MapView view) {
        this.view = view;
    }

    public void a(MarkerOptions marker) {
        markers.add(marker);
    }

    public void a(CameraPosition position) {
        camera = position;
        view.setText("نقشه: " + position.target.latitude + ", " + position.target.longitude);
    }

    public void a(String styleUri, N.c_2 loaded) {
        style = new N(styleUri);
        loaded.a(style);
    }
}
