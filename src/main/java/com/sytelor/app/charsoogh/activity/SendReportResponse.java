package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

/** The report was received: tells the user which reason was sent. */
class SendReportResponse implements c.b.b.r.b<String> {
    final SinglePage page;
    final String reason;

    SendReportResponse(SinglePage page, String reason) {
        this.page = page;
        this.reason = reason;
    }

    @Override
    public void a(String response) {
        page.hideLoading();
        Toast.makeText(page, "گزارش شما ثبت شد: " + reason, Toast.LENGTH_SHORT).show();
    }
}
