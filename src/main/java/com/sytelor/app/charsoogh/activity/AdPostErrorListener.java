package com.sytelor.app.charsoogh.activity;

class AdPostErrorListener implements c.b.b.r.a_2 {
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
    public void a(c.b.b.w error) {
        activity.showRetry(new RetryAfterNetworkErrorRunnable(this));
    }
}
