/*
 * Turns a network failure of the upgrade payment request into a retry prompt. The stored payment
 * flags let the retry resend exactly the same request through UpgradeActivity.applyPayment.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdPostErrorListener implements Response.ErrorListener {
    final UpgradeActivity activity;
    final String categoryPayment;
    final String highlightPayment;
    final String topPayment;

    AdPostErrorListener(UpgradeActivity activity, String categoryPayment, String highlightPayment, String topPayment) {
        this.activity = activity;
        this.categoryPayment = categoryPayment;
        this.highlightPayment = highlightPayment;
        this.topPayment = topPayment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error details are not read, so every failure gets the same retry.
        activity.showRetry(new RetryAfterNetworkErrorRunnable(this));
    }
}
