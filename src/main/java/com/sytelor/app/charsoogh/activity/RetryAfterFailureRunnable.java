/*
 * Retries an upgrade payment after the server reported a non-true status, resending the listener's
 * three flags through applyPayment.
 */
package com.sytelor.app.charsoogh.activity;

class RetryAfterFailureRunnable implements Runnable {
    final AdPostResponseListener retryParams;

    RetryAfterFailureRunnable(AdPostResponseListener listener) {
        retryParams = listener;
    }

    @Override
    public void run() {
        retryParams.activity.applyPayment(retryParams.categoryPayment, retryParams.highlightPayment, retryParams.topPayment);
    }
}
