package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a map style: its URI and the images added to it (a(id, bitmap)). */
public class N {
    public final String uri;
    public final Map<String, Bitmap> images = new HashMap<>();

    N(String uri) {
        this.uri = uri;
    }

    public void a(String id, Bitmap image) {
        images.put(id, image);
    }

    public interface c_2 {
        void a(N style);
    }
}
