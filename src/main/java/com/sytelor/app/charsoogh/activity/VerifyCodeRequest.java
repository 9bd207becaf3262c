/*
 * Builds the POST body for code verification. Volley calls getParams when it builds the request
 * body, and the map carries the action name, the typed code and two values read from the activity.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends the typed code with the number, and whether the number has an account yet. */
class VerifyCodeRequest extends StringRequest {
    private final VerifySms activity;
    private final String code;

    VerifyCodeRequest(VerifySms activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String code) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "verifyCode");
        // number and exist are read from the activity when Volley builds the body, not when the
        // request is constructed.
        map.put("number", activity.number);
        map.put("code", code);
        map.put("exist", activity.exist);
        return map;
    }
}
