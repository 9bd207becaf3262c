package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.app.main.adapter.GalleryAdapter;

/**
 * Adds a loaded gallery image to the gallery.
 */
class GalleryImageTarget extends SimpleTarget<Bitmap> {
    private final GalleryAdapter adapter;

    GalleryImageTarget(EditAdvertiseLoadListener listener, GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        adapter.add(adapter.getItemCount(), resource);
    }
}
