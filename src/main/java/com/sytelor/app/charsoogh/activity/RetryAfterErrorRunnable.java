/*
 * Retries an upgrade payment after the reply could not be parsed, resending the same three flags
 * through UpgradeActivity.applyPayment.
 */
package com.sytelor.app.charsoogh.activity;

class RetryAfterErrorRunnable implements Runnable {
    final AdPostResponseListener retryParams;

    RetryAfterErrorRunnable(AdPostResponseListener listener) {
        retryParams = listener;
    }

    @Override
    public void run() {
        retryParams.activity.applyPayment(retryParams.categoryPayment, retryParams.highlightPayment, retryParams.topPayment);
    }
}
