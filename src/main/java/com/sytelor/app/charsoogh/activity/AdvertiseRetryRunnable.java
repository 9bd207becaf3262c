/*
 * Reruns the advertise submission by calling submitAdvertise on the activity held by the given
 * task.
 */
package com.sytelor.app.charsoogh.activity;

class AdvertiseRetryRunnable implements Runnable {
    private final AdvertiseTask holder;

    AdvertiseRetryRunnable(AdvertiseTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.submitAdvertise();
    }
}
