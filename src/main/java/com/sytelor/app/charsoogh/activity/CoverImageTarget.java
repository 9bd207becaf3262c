package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shop.app.main.adapter.GalleryAdapter;

/**
 * Puts the loaded cover image first in the gallery.
 */
class CoverImageTarget extends SimpleTarget<Bitmap> {
    private final GalleryAdapter adapter;

    CoverImageTarget(EditAdvertiseLoadListener listener, GalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        adapter.add(0, resource);
    }
}
