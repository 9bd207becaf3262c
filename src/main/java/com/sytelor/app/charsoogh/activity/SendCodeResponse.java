package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

/** The new code is on its way. */
class SendCodeResponse implements Response.Listener<String> {
    final VerifySms activity;

    SendCodeResponse(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        activity.showError("کد جدید ارسال شد.");
    }
}
