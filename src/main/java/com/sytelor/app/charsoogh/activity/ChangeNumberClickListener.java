package com.sytelor.app.charsoogh.activity;

import android.view.View;

/** Goes back to the number form. */
class ChangeNumberClickListener implements View.OnClickListener {
    final VerifySms activity;

    ChangeNumberClickListener(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
