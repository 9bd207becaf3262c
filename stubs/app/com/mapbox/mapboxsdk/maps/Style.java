package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a map style: its URI and the images added to it. */
public class Style {
    public final String uri;
    public final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public void addImage(String id, Bitmap image) {
        images.put(id, image);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
