package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/** "Other" reason: closes the reasons dialog and asks for the reason as text. */
class OtherReportClickListener implements View.OnClickListener {
    final SinglePage page;
    final Dialog dialog;

    OtherReportClickListener(SinglePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        page.showSendReportDialog();
    }
}
