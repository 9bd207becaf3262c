package com.sytelor.app.charsoogh.activity;

/**
 * The edit submit's error listener: offers to send the ad again.
 */
class AdvertiseTask implements c.b.b.r.a_2 {
    final ActivityEditAdvertise activity;

    AdvertiseTask(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.w error) {
        activity.hideLoading();
        activity.showRetry(new AdvertiseRetryRunnable(this));
    }
}
