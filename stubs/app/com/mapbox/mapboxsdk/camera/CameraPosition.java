package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Stand-in for a camera position, made by its builder a_2: a(target), c(zoom), b(tilt), a() build. */
public class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;

    CameraPosition(LatLng target, double zoom, double tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    public static class a_2 {
        private LatLng target;
        private double zoom;
        private double tilt;

        public a_2 a(LatLng target) {
            this.target = target;
            return this;
        }

        public a_2 c(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public a_2 b(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition a() {
            return new CameraPosition(target, zoom, tilt);
        }
    }
}
