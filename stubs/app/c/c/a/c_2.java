package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Stand-in name for Glide's entry, as the app's files call it: a(context) is with, a() asBitmap. */
public class c_2 {
    private final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 a(Context context) {
        return new c_2(Glide.with(context));
    }

    public k<Bitmap> a() {
        return new k<>(manager.asBitmap());
    }
}
