package com.sytelor.app.charsoogh.activity;

import android.view.View;

/** Sends the typed code for verification; an empty one is refused. */
class SubmitClickListener implements View.OnClickListener {
    final VerifySms activity;

    SubmitClickListener(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeField.getText().toString().trim();
        if (code.isEmpty()) {
            activity.showError("کد تایید را وارد کنید.");
            return;
        }
        activity.verifyCode(code);
    }
}
