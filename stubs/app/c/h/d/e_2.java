package c.h.d;

import android.content.Context;

/** Stand-in for the map library's start, under the name the app's files give it: keeps the token. */
public final class e_2 {
    private static String token;

    private e_2() {
    }

    public static void a(Context context, String accessToken) {
        token = accessToken;
    }

    public static String a() {
        return token;
    }
}
