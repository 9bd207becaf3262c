package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/** Asks the details of the page's post. */
class PageRequest extends c.b.b.a.m {
    final SinglePage page;

    PageRequest(SinglePage page, int method, String url, c.b.b.r.b<String> listener, c.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.page = page;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "postDetails");
        params.put("id", page.postId);
        return params;
    }
}
