package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends a report of the page's post with its reason. */
class SendReportRequest extends StringRequest {
    final SinglePage page;
    final String reason;

    SendReportRequest(SinglePage page, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String reason) {
        super(method, url, listener, errorListener);
        this.page = page;
        this.reason = reason;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "report");
        params.put("id", page.postId);
        params.put("reason", reason);
        return params;
    }
}
