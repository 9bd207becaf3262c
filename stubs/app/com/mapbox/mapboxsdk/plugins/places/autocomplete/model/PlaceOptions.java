package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

/** Stand-in for the place search's options, unused by its stand-in. */
public class PlaceOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder limit(int limit) {
            return this;
        }

        /**
         * Returns empty options; the plugin's options keep the colour, limit and mode.
         */
        public PlaceOptions build(int mode) {
            return new PlaceOptions();
        }
    }
}
