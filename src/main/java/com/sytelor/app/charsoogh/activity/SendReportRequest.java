package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/** Sends a report of the page's post with its reason. */
class SendReportRequest extends c.b.b.a.m {
    final SinglePage page;
    final String reason;

    SendReportRequest(SinglePage page, int method, String url, c.b.b.r.b<String> listener, c.b.b.r.a_2 errorListener, String reason) {
        super(method, url, listener, errorListener);
        this.page = page;
        this.reason = reason;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "report");
        params.put("id", page.postId);
        params.put("reason", reason);
        return params;
    }
}
