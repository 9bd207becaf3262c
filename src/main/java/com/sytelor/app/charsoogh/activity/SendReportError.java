package com.sytelor.app.charsoogh.activity;

/** The report failed: offers to send the same reason again. */
class SendReportError implements c.b.b.r.a_2 {
    final SinglePage page;
    final String reason;

    SendReportError(SinglePage page, String reason) {
        this.page = page;
        this.reason = reason;
    }

    @Override
    public void a(c.b.b.w error) {
        page.hideLoading();
        page.showRetry(() -> page.sendReport(reason));
    }
}
