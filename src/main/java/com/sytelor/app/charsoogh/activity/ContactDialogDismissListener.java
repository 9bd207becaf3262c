package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/** Closes the contact dialog. */
class ContactDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    ContactDialogDismissListener(ContactClickListener holder, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
