/*
 * Volley string request that posts a premium-payment form. getParams always sends action, postId
 * and the session's userId. It adds selectedCat, isLadder and isFeatured only when they are
 * non-null.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PremiumPaymentRequest extends StringRequest {

    private final UpgradeActivity activity;
    private final String postId, selectedCat, isLadder, isFeatured;

    PremiumPaymentRequest(final UpgradeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, final String postId, final String selectedCat, final String isLadder, final String isFeatured) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.selectedCat = selectedCat;
        this.isLadder = isLadder;
        this.isFeatured = isFeatured;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "paymentForPremium");
        map.put("postId", postId);
        // userId is read from the session when Volley builds the body, not when the request is
        // constructed.
        map.put("userId", activity.session.getUserId());
        // For example, postId "12" with isLadder "true" and the other two null yields four
        // entries: action, postId, userId and isLadder.
        if (selectedCat != null) {
            map.put("selectedCat", selectedCat);
        }
        if (isLadder != null) {
            map.put("isLadder", isLadder);
        }
        if (isFeatured != null) {
            map.put("isFeatured", isFeatured);
        }
        return map;
    }
}
