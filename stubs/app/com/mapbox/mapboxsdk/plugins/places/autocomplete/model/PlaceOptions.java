package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

/** Stand-in for the place search's options, unused by its stand-in: c() builder, b(mode) builds. */
public class PlaceOptions {
    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        public a_2 a(int color) {
            return this;
        }

        public a_2 c(int limit) {
            return this;
        }

        public PlaceOptions b(int mode) {
            return new PlaceOptions();
        }
    }
}
