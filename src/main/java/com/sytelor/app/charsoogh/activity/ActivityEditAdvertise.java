/*
 * Sets up the shared ad form plus an image strip, a custom-field list, an email checkbox and a
 * map. Loading takes two requests in order: newAdForm gives the districts and field definitions,
 * and only after these are set does editAdData fetch the ad for EditAdvertiseLoadListener. Both
 * requests send the postId extra as id. A failure at either step hides the spinner and offers a
 * retry that starts load over.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.android.volley.VolleyError;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.shop.app.main.adapter.DistrictAdapter;
import com.shop.app.main.adapter.GalleryAdapter;
import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the ad of the postId extra: loads the city's districts and the custom fields with the ad's
 * values, then the ad (EditAdvertiseLoadListener), and sends the changes.
 */
public class ActivityEditAdvertise extends AdvertiseForm {
    RecyclerView imagesList;
    RecyclerView recyclerView;
    CheckBox showEmailCheck;
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox has to be initialised with the token before the layout containing the MapView is
        // inflated.
        Mapbox.getInstance(this, session.getMapToken());
        setForm(R.layout.edit_advertise_activity);
        imagesList = findViewById(R.id.imagesList);
        imagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imagesList.setAdapter(new GalleryAdapter());
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showEmailCheck = findViewById(R.id.show_email);
        mapView = findViewById(R.id.mapView);
        // The MapView must receive the activity's onCreate before it is used.
        mapView.onCreate(savedInstanceState);
        findViewById(R.id.submit).setOnClickListener(new EditAdvertiseSubmitClickListener(this));
        load();
    }

    private Map<String, String> request(String action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("id", getIntent().getStringExtra("postId"));
        return params;
    }

    void load() {
        showLoading();
        General.getInstance().send(request("newAdForm"), response -> {
            try {
                JSONObject form = new JSONObject(response);
                JSONArray cities = form.getJSONArray("districts");
                List<String[]> districts = new ArrayList<>();
                for (int i = 0; i < cities.length(); i++) {
                    JSONArray children = cities.getJSONObject(i).getJSONArray("children");
                    // The condition sits inside the inner loop, so only the children of the city
                    // whose id equals the session's city id are kept; other cities add nothing.
                    for (int j = 0; cities.getJSONObject(i).get("id").equals(session.getCityId()) && j < children.length(); j++) {
                        // Each district becomes {id, title}, the shape that DistrictAdapter shows
                        // and that form reads index 0 from.
                        districts.add(new String[]{children.getJSONObject(j).getString("id"), children.getJSONObject(j).getString("title")});
                    }
                }
                // With no districts for the city the row is hidden and the spinner gets no
                // adapter, so form sends an empty district.
                if (districts.size() > 0) {
                    districtSpinner.setAdapter(new DistrictAdapter(this, R.layout.fields_row, districts));
                } else {
                    findViewById(R.id.districtLL).setVisibility(View.GONE);
                }
                JSONArray fields = form.getJSONArray("fields");
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < fields.length(); i++) {
                    list.add(fields.getJSONObject(i));
                }
                // The second request starts only here, after the spinner and the field list exist.
                recyclerView.setAdapter(new AdvertiseAdapter(this, list));
                General.getInstance().send(request("editAdData"), new EditAdvertiseLoadListener(this), this::failed);
            } catch (JSONException e) {
                // A malformed form reply takes the same retry path as a network error.
                failed(null);
            }
        }, this::failed);
    }

    /**
     * The retry runs load again from newAdForm, not just the step that failed.
     */
    private void failed(VolleyError error) {
        hideLoading();
        showRetry(this::load);
    }

    boolean checkFields() {
        return validateFields();
    }

    void submitAdvertise() {
        showLoading();
        // form already sends city, district, fields and location; id and show_email are added to
        // it.
        Map<String, String> params = form("editAd", recyclerView);
        params.put("id", getIntent().getStringExtra("postId"));
        params.put("show_email", showEmailCheck.isChecked() ? "on" : "off");
        // Errors go to AdvertiseTask, which offers to send the edit again.
        General.getInstance().send(params, new AdvertiseRegisterListener(this), new AdvertiseTask(this));
    }

    @Override
    void updateMap() {
        // Overrides the base version, so the point is shown on the map with a marker at zoom 14,
        // and the location button's text is not changed.
        LatLng place = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mapView.setVisibility(View.VISIBLE);
        mapView.getMapAsync(map -> {
            map.addMarker(new MarkerOptions().position(place));
            map.setCameraPosition(new CameraPosition.Builder().target(place).zoom(14).build());
        });
    }
}
