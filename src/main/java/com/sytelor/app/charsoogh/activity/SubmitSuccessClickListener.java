package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The success dialog's button: closes the dialog and the edit screen.
 */
class SubmitSuccessClickListener implements View.OnClickListener {
    private final AdvertiseRegisterListener listener;
    private final Dialog dialog;

    SubmitSuccessClickListener(AdvertiseRegisterListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.advertiseActivity.finish();
    }
}
