/*
 * Retries an upgrade payment after a network error, calling applyPayment again with the flags
 * saved by AdPostErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

class RetryAfterNetworkErrorRunnable implements Runnable {
    final AdPostErrorListener retryParams;

    RetryAfterNetworkErrorRunnable(AdPostErrorListener listener) {
        retryParams = listener;
    }

    @Override
    public void run() {
        retryParams.activity.applyPayment(retryParams.categoryPayment, retryParams.highlightPayment, retryParams.topPayment);
    }
}
