package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/** Closes the reasons dialog without a report. */
class ReportYesClickListener implements View.OnClickListener {
    final Dialog dialog;

    ReportYesClickListener(SinglePage page, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
