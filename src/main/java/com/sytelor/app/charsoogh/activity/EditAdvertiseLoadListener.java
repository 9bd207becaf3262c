/*
 * Fills the edit-ad form from the server's ad record: title, price, images, description, map
 * position, email settings and district. Each optional field sits in its own try block, so one
 * missing or bad value is skipped without stopping the rest. A failure in the outer parse or in
 * the district step shows a single error message. Images are fetched through Glide as bitmaps and
 * handed to image targets bound to the gallery adapter.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shop.app.main.adapter.DistrictAdapter;
import com.shop.app.main.adapter.GalleryAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the ad's details, shows them to the user
 */
class EditAdvertiseLoadListener implements Response.Listener<String> {

    final ActivityEditAdvertise activity;

    EditAdvertiseLoadListener(ActivityEditAdvertise ref) {
        activity = ref;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();

        try {
            // The reply is a JSON array and only its first element is read; an empty array throws
            // and ends in the error message.
            JSONArray dataArray = new JSONArray(response);
            JSONObject object = dataArray.getJSONObject(0);
            // display title in a textView
            String title;
            try {
                title = object.get("title").toString();
                activity.titleInput.setText(title);
            } catch (Exception ignored) {
            }
            // display price in a textView
            String price;
            try {
                price = object.get("price").toString();
                activity.priceInput.setText("" + price);
            } catch (Exception ignored) {
            }
            // set gallery
            String image = "";
            try {
                image = object.get("image").toString();
                // A "false" or empty image makes the block jump to its catch, so no cover or
                // gallery images load at all.
                if (image.equalsIgnoreCase("false") || image.equalsIgnoreCase(""))
                    throw new Exception("");
                JSONArray gallery = object.getJSONArray("gallery");
                final GalleryAdapter adapter = (GalleryAdapter) activity.imagesList.getAdapter();
                // add first image
                RequestBuilder<Bitmap> request = Glide.with(activity)
                        .asBitmap();
                // The cover goes to CoverImageTarget and each gallery url below goes to
                // GalleryImageTarget; both wrap the same adapter.
                request.load(image);
                request.into(new CoverImageTarget(this, adapter));
                // add other images
                if (gallery.length() > 0) {
                    for (int i = 0; i < gallery.length(); i++) {
                        JSONObject galleryObject = gallery.getJSONObject(i);
                        // A fresh builder is made for every gallery entry so that each load has
                        // its own target.
                        request = Glide.with(activity)
                                .asBitmap();

                        request.load(galleryObject.get("url").toString());

                        request.into(new GalleryImageTarget(this, adapter));
                    }
                }
            } catch (Exception ignored) {
            }
            // set content to description
            String content;
            try {
                content = object.get("content").toString();
                activity.contentInput.setText(content);
            } catch (Exception ignored) {
            }
            // set lat and long
            String lat;
            String lon;
            try {
                // Coordinates are read only when the map is enabled. An empty or "false" value
                // keeps the activity's existing latitude or longitude, and updateMap runs either
                // way.
                if (activity.session.isMapEnabled()) {
                    lat = object.get("lat").toString();
                    if (!(lat.equalsIgnoreCase("") || lat.equalsIgnoreCase("false")))
                        activity.latitude = lat;
                    lon = object.get("long").toString();
                    if (!(lon.equalsIgnoreCase("") || lon.equalsIgnoreCase("false")))
                        activity.longitude = lon;
                    activity.updateMap();
                }
            } catch (Exception ignored) {
            }

            // set email
            String email;
            String showEmail;
            try {
                JSONObject contact = object.getJSONObject("contact");
                showEmail = object.get("show_email").toString();
                email = contact.get("email").toString();
                activity.emailInput.setText(email);
                // Only "on", in any letter case, checks the box; any other value unchecks it.
                if (showEmail.equalsIgnoreCase("on"))
                    activity.showEmailCheck.setChecked(true);
                else activity.showEmailCheck.setChecked(false);
            } catch (Exception ignored) {
            }
            // set district
            if (activity.districtSpinner.getAdapter() != null) {
                DistrictAdapter adapter = (DistrictAdapter) activity.districtSpinner.getAdapter();
                JSONArray array = object.getJSONArray("city_categories");
                String catId = "";
                // Keeps the last term_id that differs from the session's city id: for [city, 12,
                // 15], catId ends as "15". If every entry matches the city, it stays empty.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject district = array.getJSONObject(i);

                    if (!district.get("term_id").toString().equalsIgnoreCase
                            (activity.session.getCityId()))
                        catId = district.get("term_id").toString(); //get last(desired) cat
                }
                List<String[]> districts = adapter.items;
                int position = 0;
                // The last matching row wins; with no match, position stays 0 and the first
                // district is selected.
                for (int i = 0; i < districts.size(); i++) {
                    if (districts.get(i)[0].trim().equalsIgnoreCase(catId.trim()))
                        position = i;
                }
                activity.districtSpinner.setSelection(position);
            }
        } catch (Exception ex) {
            activity.showError("دریافت اطلاعات با خطا مواجه شد.");
            return;
        }

    }
}
