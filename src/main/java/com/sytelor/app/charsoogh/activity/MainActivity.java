package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytelor.app.charsoogh.adapter.SearchAdapter;

import ir.bobcatbazar.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

/** The main screen: the search panel, the city list and the bottom bar's four tabs. */
public class MainActivity extends BaseActivity {
    LinearLayout navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rootView = getWindow().getDecorView();
        navBar = findViewById(R.id.navBar);
        navBar.findViewById(R.id.home_image).setOnClickListener(new HomeClickListener2(this));
        navBar.findViewById(R.id.cat_iv).setOnClickListener(new CatClickListener(this));
        navBar.findViewById(R.id.setting_iv).setOnClickListener(new SettingClickListener2(this));
        navBar.findViewById(R.id.bookmark_iv).setOnClickListener(new PremiumClickListener2(this));
        findViewById(R.id.search_iv).setOnClickListener(new SearchToggleClickListener(this));

        RecyclerView cities = findViewById(R.id.city_list);
        EditText cityEdit = findViewById(R.id.city_edt);
        SearchAdapter adapter = new SearchAdapter(row -> {
            session.setCityId(row[0]);
            cityEdit.setText(row[1]);
        });
        try {
            JSONArray stored = new JSONArray(session.getCities());
            for (int i = 0; i < stored.length(); i++) {
                adapter.rows.add(new String[]{stored.getJSONObject(i).getString("id"), stored.getJSONObject(i).getString("name")});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.reset();
        cities.setLayoutManager(new LinearLayoutManager(this));
        cities.setAdapter(adapter);
        cityEdit.addTextChangedListener(new SearchTextWatcher(this, cities));
        navBar.findViewById(R.id.home_image).performClick();
    }

    void updateHolder(ImageView icon) {
        for (int i = 0; i < navBar.getChildCount(); i++) {
            navBar.getChildAt(i).setBackgroundColor(navBar.getChildAt(i) == icon ? getResources().getColor(R.color.selected_green_light) : Color.TRANSPARENT);
        }
    }

    void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
    }
}
