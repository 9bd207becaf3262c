package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/** Asks the server to text the activity's code to its number. */
class SendCodeRequest extends c.b.b.a.m {
    private final VerifySms activity;

    SendCodeRequest(VerifySms activity, int method, String url, c.b.b.r.b<String> listener, c.b.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "sendCode");
        map.put("number", activity.number);
        map.put("code", activity.code);
        return map;
    }
}
