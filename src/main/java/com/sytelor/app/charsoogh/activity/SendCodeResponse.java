package com.sytelor.app.charsoogh.activity;

/** The new code is on its way. */
class SendCodeResponse implements c.b.b.r.b<String> {
    final VerifySms activity;

    SendCodeResponse(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.hideLoading();
        activity.showError("کد جدید ارسال شد.");
    }
}
