/*
 * Retries after a failed purchase consumption by reloading the billing inventory through the
 * listener's UpgradeActivity.
 */
package com.sytelor.app.charsoogh.activity;

class RetryConsumeRunnable implements Runnable {
    final ConsumeFinishedListener consumeListener;

    RetryConsumeRunnable(ConsumeFinishedListener listener) {
        consumeListener = listener;
    }

    @Override
    public void run() {
        consumeListener.activity.reloadInventory();
    }
}
