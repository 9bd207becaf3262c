/*
 * Volley success callback for code verification. It clears the loading state, parses the reply as
 * JSON and treats the presence of a token as a correct code.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores the login the server gives for a right code; a wrong code is refused. */
class VerifyCodeResponse implements Response.Listener<String> {
    final VerifySms activity;
    final String code;

    VerifyCodeResponse(VerifySms activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject res = new JSONObject(response);
            if (!res.has("token")) {
                activity.showError("کد " + code + " صحیح نیست.");
                return;
            }
            // Both getString calls run before setLogin. A reply with a token but no user_id
            // therefore throws, stores nothing and shows the fetch-failure message instead.
            activity.session.setLogin(res.getString("token"), res.getString("user_id"));
            activity.showError("ورود با موفقیت انجام شد.");
            activity.finish();
        } catch (JSONException e) {
            // Also reached when the reply is not JSON at all.
            activity.showError("دریافت اطلاعات با خطا مواجه شد.");
        }
    }
}
