package com.sytelor.app.charsoogh.activity;

import android.view.View;

/** Opens the report reasons dialog. */
class ReportLinkClickListener implements View.OnClickListener {
    final SinglePage page;

    ReportLinkClickListener(SinglePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.showReportDialog();
    }
}
