/*
 * Handles a failed payment request. It keeps the url, tier tag and both flag strings it was built
 * with. On error it hides the loading indicator and offers a retry, whose RetryRunnable reads
 * these fields to call requestPayment again.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpgradeErrorListener implements Response.ErrorListener {
    final UpgradeActivity activity;
    final String url;
    final String tierTag;
    final String ladderFlag;
    final String featuredFlag;

    UpgradeErrorListener(final UpgradeActivity activity, final String url, final String tierTag, final String ladderFlag, final String featuredFlag) {
        this.activity = activity;
        this.url = url;
        this.tierTag = tierTag;
        this.ladderFlag = ladderFlag;
        this.featuredFlag = featuredFlag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showRetry(new RetryRunnable(this));
    }
}
