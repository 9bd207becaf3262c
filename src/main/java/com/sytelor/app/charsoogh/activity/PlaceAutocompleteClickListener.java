package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class PlaceAutocompleteClickListener implements View.OnClickListener {
    final ActivityMapPicker activity;

    PlaceAutocompleteClickListener(ActivityMapPicker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        c.h.d.f.a.a.c_2.a_2 builder = new c.h.d.f.a.a.c_2.a_2();
        builder.a(c.h.d.e_2.a());
        PlaceOptions.a_2 options = PlaceOptions.c();
        options.a(Color.parseColor("#EEEEEE"));
        options.c(10);
        builder.a(options.b(2));
        Intent intent = builder.a(activity);
        activity.startActivityForResult(intent, 1);
    }
}
