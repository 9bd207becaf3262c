/*
 * Opens the Mapbox place search screen when tapped. It uses the app's Mapbox access token, a light
 * gray background and at most ten suggestions.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class PlaceAutocompleteClickListener implements View.OnClickListener {
    final ActivityMapPicker activity;

    PlaceAutocompleteClickListener(ActivityMapPicker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder();
        builder.accessToken(Mapbox.getAccessToken());
        PlaceOptions.Builder options = PlaceOptions.builder();
        options.backgroundColor(Color.parseColor("#EEEEEE"));
        options.limit(10);
        builder.placeOptions(options.build(2));
        Intent intent = builder.build(activity);
        // Request code 1 identifies the chosen place when the result comes back to
        // ActivityMapPicker's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }
}
