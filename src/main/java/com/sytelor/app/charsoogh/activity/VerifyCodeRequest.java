package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/** Sends the typed code with the number, and whether the number has an account yet. */
class VerifyCodeRequest extends c.b.b.a.m {
    private final VerifySms activity;
    private final String code;

    VerifyCodeRequest(VerifySms activity, int method, String url, c.b.b.r.b<String> listener, c.b.b.r.a_2 errorListener, String code) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "verifyCode");
        map.put("number", activity.number);
        map.put("code", code);
        map.put("exist", activity.exist);
        return map;
    }
}
