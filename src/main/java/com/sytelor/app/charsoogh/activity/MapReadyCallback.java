package com.sytelor.app.charsoogh.activity;

import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.bobcatbazar.app.android.R;

class MapReadyCallback implements com.mapbox.mapboxsdk.maps.N.c_2 {
    final AdMapCallback host;
    final com.mapbox.mapboxsdk.maps.z map;

    MapReadyCallback(AdMapCallback host, final com.mapbox.mapboxsdk.maps.z map) {
        this.host = host;
        this.map = map;
    }

    @Override
    public void a(com.mapbox.mapboxsdk.maps.N style) {
        style.a("marker-icon-id",
                BitmapFactory.decodeResource(
                        host.parent.page.getResources(), R.drawable.mapbox_marker_icon_default));
        map.a(new MarkerOptions()
                .a(new LatLng(host.latitude, host.longitude))
                .b("محل آگهی")
        );
        CameraPosition position = new CameraPosition.a_2()
                .a(new LatLng(host.latitude, host.longitude))
                .c(14)
                .b(10)
                .a();

        map.a(position);
    }
}
