package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Asks the server to text the activity's code to its number. */
class SendCodeRequest extends StringRequest {
    private final VerifySms activity;

    SendCodeRequest(VerifySms activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "sendCode");
        map.put("number", activity.number);
        map.put("code", activity.code);
        return map;
    }
}
