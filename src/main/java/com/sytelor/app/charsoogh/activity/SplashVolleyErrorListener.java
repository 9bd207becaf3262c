package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

/** A failed config request: tells the user and asks again. */
class SplashVolleyErrorListener implements c.b.b.r.a_2 {
    final SplashConfigListener listener;

    SplashVolleyErrorListener(SplashConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c.b.b.w error) {
        Toast.makeText(listener.activity, "خطا در ارتباط با شبکه", Toast.LENGTH_SHORT).show();
        listener.activity.retry(this);
    }
}
