/*
 * setForm must run before any field is used, because it sets the layout and binds the shared
 * inputs. The location button opens ActivityMapPicker, and the OK result it returns fills latitude
 * and longitude and then calls updateMap, which subclasses may override. validateFields checks the
 * title, and form gathers every input into the request map that both screens send.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;

import ir.bobcatbazar.app.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * What the new-ad and edit-ad screens share: the advertise_form views, the location chosen in
 * ActivityMapPicker, the form they send and the request that sends it.
 */
abstract class AdvertiseForm extends BaseActivity {
    EditText titleInput;
    EditText priceInput;
    EditText contentInput;
    EditText emailInput;
    Spinner districtSpinner;
    Button locationButton;
    /**
     * These stay empty until a location is picked, so an ad without one is sent with empty lat and
     * long.
     */
    String latitude = "";
    String longitude = "";

    void setForm(int layout) {
        setContentView(layout);
        titleInput = findViewById(R.id.title_et);
        priceInput = findViewById(R.id.price_et);
        contentInput = findViewById(R.id.content_et);
        emailInput = findViewById(R.id.email_et);
        districtSpinner = findViewById(R.id.districtSpinner);
        locationButton = findViewById(R.id.location_btn);
        // Request code 2 is not checked on return; onActivityResult accepts any OK result.
        locationButton.setOnClickListener(v -> startActivityForResult(new Intent(this, ActivityMapPicker.class), 2));
    }

    boolean validateFields() {
        // Only the title is required; whitespace alone counts as empty, and the error appears on
        // the field.
        if (titleInput.getText().toString().trim().isEmpty()) {
            titleInput.setError("عنوان آگهی را وارد کنید");
            return false;
        }
        return true;
    }

    /** The inputs, city and district, custom field values (from the list's adapter) and location. */
    Map<String, String> form(String action, RecyclerView list) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("title", titleInput.getText().toString());
        params.put("price", priceInput.getText().toString());
        params.put("content", contentInput.getText().toString());
        params.put("email", emailInput.getText().toString());
        params.put("city", session.getCityId());
        Object district = districtSpinner.getSelectedItem();
        // The spinner holds DistrictAdapter's {id, title} arrays, so element 0 is the id; with no
        // adapter or no selection, the district is an empty string.
        params.put("district", district == null ? "" : ((String[]) district)[0]);
        // The list's adapter must be an AdvertiseAdapter, and its toJson supplies the custom field
        // values.
        params.put("fields", ((AdvertiseAdapter) list.getAdapter()).toJson());
        params.put("lat", latitude);
        params.put("long", longitude);
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            // The base version writes the point onto the location button, for example "35.7،
            // 51.4"; the edit screen overrides it to show the map instead.
            updateMap();
        }
    }

    void updateMap() {
        locationButton.setText(latitude + "، " + longitude);
    }
}
