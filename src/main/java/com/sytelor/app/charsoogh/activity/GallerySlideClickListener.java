package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

import ss.com.bannerslider.Slider;

/** Opens the tapped slide's image in another app: slide 0 is the main image, then the gallery. */
class GallerySlideClickListener implements Slider.OnSlideClickListener {
    final SinglePageResponseHandler parent;
    final String image;
    final JSONArray gallery;

    GallerySlideClickListener(SinglePageResponseHandler parent, String image, JSONArray gallery) {
        this.parent = parent;
        this.image = image;
        this.gallery = gallery;
    }

    @Override
    public void onSlideClick(int position) {
        try {
            String url = position == 0 ? image : gallery.getJSONObject(position - 1).get("url").toString();
            parent.page.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
