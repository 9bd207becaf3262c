/*
 * Volley error callback for code verification: it clears the loading state and offers a retry that
 * calls verifyCode again with the very same code.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Verification failed to reach the server: offers to send the same code again. */
class VerifyCodeError implements Response.ErrorListener {
    final VerifySms activity;
    final String code;

    VerifyCodeError(VerifySms activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        activity.showRetry(() -> activity.verifyCode(code));
    }
}
