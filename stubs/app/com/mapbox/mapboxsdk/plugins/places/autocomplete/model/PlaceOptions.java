package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

/**
 * Stand-in for the place search's options (colour, most results, mode), which the search screen
 * stand-in does not use: c() gives the builder a_2, whose b(mode) builds.
 */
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
