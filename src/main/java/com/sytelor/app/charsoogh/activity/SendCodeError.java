package com.sytelor.app.charsoogh.activity;

/** Sending the new code failed: offers to send one again. */
class SendCodeError implements c.b.b.r.a_2 {
    final VerifySms activity;

    SendCodeError(VerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.w error) {
        activity.hideLoading();
        activity.showRetry(activity::requestCode);
    }
}
