package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed config request: tells the user and asks again. */
class SplashVolleyErrorListener implements Response.ErrorListener {
    final SplashConfigListener listener;

    SplashVolleyErrorListener(SplashConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(listener.activity, "خطا در ارتباط با شبکه", Toast.LENGTH_SHORT).show();
        listener.activity.retry(this);
    }
}
