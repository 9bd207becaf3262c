package c.h.d.f.a.a;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocompleteActivity;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

/**
 * Stand-in for the map library's place search entry: its builder a_2 takes a(token) and
 * a(options), unused here; a(activity) gives the Intent of the search screen stand-in.
 */
public final class c_2 {
    private c_2() {
    }

    public static class a_2 {
        public a_2 a(String token) {
            return this;
        }

        public a_2 a(PlaceOptions options) {
            return this;
        }

        public Intent a(Activity activity) {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }
}
