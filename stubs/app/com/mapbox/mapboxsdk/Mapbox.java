package com.mapbox.mapboxsdk;

import android.content.Context;

/** Stand-in for the map library's start: keeps the token. */
public final class Mapbox {
    private static String token;

    private Mapbox() {
    }

    /**
     * Returns nothing here; Mapbox's getInstance returns its singleton.
     */
    public static void getInstance(Context context, String accessToken) {
        token = accessToken;
    }

    public static String getAccessToken() {
        return token;
    }
}
