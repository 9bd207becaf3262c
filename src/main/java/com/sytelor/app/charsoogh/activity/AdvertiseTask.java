/*
 * Handles a failed edit submit by hiding the spinner and offering a retry, which resends through
 * AdvertiseRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The edit submit's error listener: offers to send the ad again.
 */
class AdvertiseTask implements Response.ErrorListener {
    final ActivityEditAdvertise activity;

    AdvertiseTask(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        // The runnable gets this task, so it can reach the edit screen through the activity field.
        activity.showRetry(new AdvertiseRetryRunnable(this));
    }
}
