package com.sytelor.app.charsoogh.activity;

/**
 * Asks the new-ad form again after a reply that could not be read.
 */
class NewAdvertiseRetryRunnable implements Runnable {
    private final NewAdvertiseLoadListener listener;

    NewAdvertiseRetryRunnable(NewAdvertiseLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.load(listener);
    }
}
