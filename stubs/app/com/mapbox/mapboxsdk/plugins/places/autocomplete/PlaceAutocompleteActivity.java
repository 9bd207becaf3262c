package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.Arrays;

/** Stand-in for the place search screen: suggests a few known places and returns the one picked. */
public class PlaceAutocompleteActivity extends Activity {
    private static final String[] NAMES = {"میدان آزادی تهران", "برج میلاد تهران", "میدان نقش جهان اصفهان", "حافظیه شیراز"};
    private static final double[][] POINTS = {{35.6997, 51.338}, {35.7448, 51.3753}, {32.6575, 51.6778}, {29.6257, 52.5583}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoCompleteTextView query = new AutoCompleteTextView(this);
        query.setHint("جستجوی مکان");
        query.setThreshold(1);
        query.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        query.setOnItemClickListener((parent, view, position, id) -> {
            double[] point = POINTS[Arrays.asList(NAMES).indexOf(query.getAdapter().getItem(position))];
            // The pick comes back as latitude and longitude extras; the plugin's screen returns a
            // feature that is read with PlaceAutocomplete.getPlace.
            setResult(RESULT_OK, new Intent().putExtra("latitude", point[0]).putExtra("longitude", point[1]));
            finish();
        });
        setContentView(query);
    }
}
