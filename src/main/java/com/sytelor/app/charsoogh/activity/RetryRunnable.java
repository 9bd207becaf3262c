/*
 * Retries a failed payment by calling requestPayment again with the four values kept by the error
 * listener from the original attempt.
 */
package com.sytelor.app.charsoogh.activity;

class RetryRunnable implements Runnable {
    private final UpgradeErrorListener responder;

    RetryRunnable(final UpgradeErrorListener responder) {
        this.responder = responder;
    }

    @Override
    public void run() {
        responder.activity.requestPayment(responder.url, responder.tierTag, responder.ladderFlag, responder.featuredFlag);
    }
}
