package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

/** Declines the optional update and goes on to the main screen. */
class UpdateCancelClickListener implements DialogInterface.OnClickListener {
    final SplashConfigListener listener;

    UpdateCancelClickListener(SplashConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.updateDialogBuilder = null;
        listener.activity.proceed();
    }
}
