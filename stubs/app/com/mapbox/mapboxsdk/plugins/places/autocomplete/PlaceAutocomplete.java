package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

/** Stand-in for the place search entry: the token and options go unused; build gives the search screen's Intent. */
public final class PlaceAutocomplete {
    private PlaceAutocomplete() {
    }

    public static class IntentBuilder {
        /**
         * Ignored here; the plugin's builder puts the token into the Intent.
         */
        public IntentBuilder accessToken(String token) {
            return this;
        }

        public IntentBuilder placeOptions(PlaceOptions options) {
            return this;
        }

        public Intent build(Activity activity) {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }
}
