package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import com.android.volley.Response;

/** The report was received: tells the user which reason was sent. */
class SendReportResponse implements Response.Listener<String> {
    final SinglePage page;
    final String reason;

    SendReportResponse(SinglePage page, String reason) {
        this.page = page;
        this.reason = reason;
    }

    @Override
    public void onResponse(String response) {
        page.hideLoading();
        Toast.makeText(page, "گزارش شما ثبت شد: " + reason, Toast.LENGTH_SHORT).show();
    }
}
