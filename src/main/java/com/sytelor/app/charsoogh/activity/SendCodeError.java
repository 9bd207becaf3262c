package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Sending the new code failed: offers to send one again. */
class SendCodeError implements Response.ErrorListener {
    final VerifySms activity;

    SendCodeError(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showRetry(activity::requestCode);
    }
}
