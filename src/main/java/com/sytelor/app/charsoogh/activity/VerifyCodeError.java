package com.sytelor.app.charsoogh.activity;

/** Verification failed to reach the server: offers to send the same code again. */
class VerifyCodeError implements c.b.b.r.a_2 {
    final VerifySms activity;
    final String code;

    VerifyCodeError(VerifySms activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void a(c.b.b.w error) {
        activity.hideLoading();
        activity.showRetry(() -> activity.verifyCode(code));
    }
}
