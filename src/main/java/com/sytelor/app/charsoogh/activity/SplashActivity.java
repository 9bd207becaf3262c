package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The start screen: fetches the configuration, has the user pick a city on first start, offers an
 * update when the server names a newer version, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {
    AlertDialog.Builder updateDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        SplashConfigListener listener = new SplashConfigListener(this);
        requestConfig(listener, new SplashVolleyErrorListener(listener));
    }

    private void requestConfig(SplashConfigListener listener, Response.ErrorListener errorListener) {
        General.getInstance().send(Collections.singletonMap("action", "config"), listener, errorListener);
    }

    void retry(final SplashVolleyErrorListener errorListener) {
        new Handler().postDelayed(() -> requestConfig(errorListener.listener, errorListener), 2000);
    }

    void selectCity(final JSONArray cities) throws JSONException {
        final String[] names = new String[cities.length()];
        for (int i = 0; i < cities.length(); i++) {
            names[i] = cities.getJSONObject(i).get("name").toString();
        }
        new AlertDialog.Builder(this)
                .setTitle("انتخاب شهر")
                .setCancelable(false)
                .setItems(names, (dialog, which) -> {
                    try {
                        session.setCityId(cities.getJSONObject(which).get("id").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    proceed();
                })
                .show();
    }

    /** Shows the prepared update dialog if there is one, else opens the main screen. */
    void proceed() {
        if (updateDialogBuilder != null) {
            updateDialogBuilder.show();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
