/*
 * Image loader for the banner slider, also reused by RelatedAdapter. Glide fetches the URL as a
 * bitmap, the target sets it on the given view, and the request is tied to the context's
 * lifecycle.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ss.com.bannerslider.Slider;

/** The slider's image loader: draws each URL into its view with Glide. */
public class ImageSliderListener implements Slider.Loader {
    private final Context context;

    public ImageSliderListener(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView view) {
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(view));
    }
}
