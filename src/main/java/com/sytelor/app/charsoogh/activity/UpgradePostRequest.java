/*
 * Volley string request for upgrading a post. Its form parameters carry the action "upgradePost",
 * the activity's postId and only the premium, featured and ladder options that are non-null.
 * Responses and errors go to the listeners passed to the constructor.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UpgradePostRequest extends StringRequest {
    final UpgradeActivity activity;

    final String premium;
    final String featured;
    final String ladder;

    UpgradePostRequest(final UpgradeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String premium, String featured, String ladder) {
        super(method, url, listener, errorListener);

        this.activity = activity;

        this.premium = premium;
        this.featured = featured;
        this.ladder = ladder;
    }

    // request parameters of the upgrade call
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "upgradePost");
        // postId is read from the activity each time Volley calls getParams, not captured at
        // construction.
        params.put("postId", activity.postId);
        // A null option is left out entirely rather than sent empty; with only featured set, the
        // body has action, postId and featured.
        if (premium != null) params.put("premium", premium);
        if (featured != null) params.put("featured", featured);
        if (ladder != null) params.put("ladder", ladder);
        return params;
    }
}
