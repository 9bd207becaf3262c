package com.sytelor.app.charsoogh.activity;

import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import ir.bobcatbazar.app.android.R;

class StyleLoadedCallback implements Style.OnStyleLoaded {
    final AdMapCallback host;
    final MapboxMap map;

    StyleLoadedCallback(AdMapCallback host, final MapboxMap map) {
        this.host = host;
        this.map = map;
    }

    @Override
    public void onStyleLoaded(Style style) {
        style.addImage("marker-icon-id",
                BitmapFactory.decodeResource(
                        host.parent.page.getResources(), R.drawable.mapbox_marker_icon_default));
        map.addMarker(new MarkerOptions()
                .position(new LatLng(host.latitude, host.longitude))
                .title("محل آگهی")
        );
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(host.latitude, host.longitude))
                .zoom(14)
                .tilt(10)
                .build();

        map.setCameraPosition(position);
    }
}
