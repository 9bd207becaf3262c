package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/** Sends the written reason; an empty one is refused with a toast. */
class SendReportClickListener implements View.OnClickListener {
    final SinglePage page;
    final EditText editText;
    final Dialog dialog;

    SendReportClickListener(SinglePage page, EditText editText, Dialog dialog) {
        this.page = page;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String reason = editText.getText().toString().trim();
        if (reason.length() == 0) {
            Toast.makeText(page, "لطفا دلیل گزارش را بنویسید", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        page.sendReport(reason);
    }
}
