package com.sytelor.app.charsoogh.activity;

/** The post could not be loaded: offers to open the page again. */
class PageErrorListener implements c.b.b.r.a_2 {
    final SinglePage page;

    PageErrorListener(SinglePage page) {
        this.page = page;
    }

    @Override
    public void a(c.b.b.w error) {
        page.hideLoading();
        page.showRetry(page::recreate);
    }
}
