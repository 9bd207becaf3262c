package com.sytelor.app.charsoogh.activity;

/**
 * Keeps the original payment arguments so a retry after a network error sends the same request
 * again.
 */
class UpgradeErrorListener implements c.b.b.r.a_2 {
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
    public void a(c.b.b.w error) {
        // Loading is hidden before the retry prompt, so the prompt is not covered by the spinner.
        activity.hideLoading();
        activity.showRetry(new RetryRunnable(this));
    }
}
