/*
 * Shows a map and starts the place search through PlaceAutocompleteClickListener. An OK result
 * from that search becomes the chosen point and moves the camera to it. Submit returns the point
 * as two string extras.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;

import ir.bobcatbazar.app.android.R;

/** Picks an ad's location: the place searched moves the map; submit gives it back. */
public class ActivityMapPicker extends BaseActivity {
    MapView mapView;
    LatLng chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mapbox.getInstance(this, session.getMapToken());
        setContentView(R.layout.map_picker_activity);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        findViewById(R.id.search).setOnClickListener(new PlaceAutocompleteClickListener(this));
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Without a chosen point, submit just closes, and the caller gets the default
            // RESULT_CANCELED.
            if (chosen != null) {
                // The coordinates go out as strings, which AdvertiseForm reads with
                // getStringExtra; for example, 35.7 becomes "35.7".
                setResult(RESULT_OK, new Intent().putExtra("latitude", "" + chosen.latitude).putExtra("longitude", "" + chosen.longitude));
            }
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is accepted, whatever its request code, and missing extras default to 0,
        // 0.
        if (resultCode == RESULT_OK) {
            chosen = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
            // The camera moves once the map is ready, at zoom 14.
            mapView.getMapAsync(map -> map.setCameraPosition(new CameraPosition.Builder().target(chosen).zoom(14).build()));
        }
    }
}
