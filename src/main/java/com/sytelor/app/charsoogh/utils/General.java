/*
 * Application subclass that every screen reaches through getInstance. It lazily builds one Volley
 * queue without a cache and sends POST forms to the single base URL from resources. It also checks
 * a category against the stored none_price list.
 */
package com.sytelor.app.charsoogh.utils;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import ir.bobcatbazar.app.android.R;

import java.util.Map;

import org.json.JSONArray;

/**
 * The application: holds the one request queue and the backend's base URL.
 */
public class General extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static General instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static General getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return getString(R.string.base_url);
    }

    public void addToRequestQueue(Request<?> request) {
        if (requestQueue == null) {
            // Built on first use and started once. NoCache, together with setShouldCache(false) in
            // send, means every reply comes from the network.
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        requestQueue.add(request);
    }

    public void send(final Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.POST, getBaseUrl(), listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the caller's map as it stands when the body is built, so entries changed
                // before the request runs are the ones sent.
                return params;
            }
        };
        request.setShouldCache(false);
        addToRequestQueue(request);
    }

    /** True when the category is one of the none_price categories, whose price is not shown. */
    public static boolean isPriceHidden(Context context, String catId) {
        try {
            JSONArray categories = new JSONArray(new Session(context).getNonePrice());
            for (int i = 0; i < categories.length(); i++) {
                // Comparison is case-insensitive on text. A stored number 7 or the string "7" both
                // match catId "7", and a missing or malformed none_price is caught below and reads
                // as not hidden.
                if (categories.get(i).toString().equalsIgnoreCase(catId)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
