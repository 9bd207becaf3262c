package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the map view (a renderer whose native code cannot load here): a plain panel that
 * keeps what the app tells its map (markers, camera, style) in {@link #map} and shows the camera's
 * target. The lifecycle calls are a(Bundle) onCreate, a() onDestroy, b() onLowMemory, c() onPause,
 * d() onResume, b(Bundle) onSaveInstanceState, e() onStart, f() onStop.
 */
public class MapView extends TextView {
    public final z map = new z(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(200, 230, 201));
        setTextColor(Color.rgb(27, 94, 32));
        setGravity(Gravity.CENTER);
        setText("نقشه");
    }

    /** Hands the map to the callback. */
    public void a(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    public void a(Bundle savedInstanceState) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void b(Bundle outState) {
    }

    public void e() {
    }

    public void f() {
    }
}
