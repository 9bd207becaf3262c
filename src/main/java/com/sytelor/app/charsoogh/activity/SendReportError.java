package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The report failed: offers to send the same reason again. */
class SendReportError implements Response.ErrorListener {
    final SinglePage page;
    final String reason;

    SendReportError(SinglePage page, String reason) {
        this.page = page;
        this.reason = reason;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        page.hideLoading();
        page.showRetry(() -> page.sendReport(reason));
    }
}
