package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The post could not be loaded: offers to open the page again. */
class PageErrorListener implements Response.ErrorListener {
    final SinglePage page;

    PageErrorListener(SinglePage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        page.hideLoading();
        page.showRetry(page::recreate);
    }
}
