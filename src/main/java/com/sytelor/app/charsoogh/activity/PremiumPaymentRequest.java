package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class PremiumPaymentRequest extends c.b.b.a.m {

    private final UpgradeActivity activity;
    private final String postId, selectedCat, isLadder, isFeatured;

    PremiumPaymentRequest(final UpgradeActivity activity, int method, String url, c.b.b.r.b_2<String> listener, c.b.b.r.a_2 errorListener, final String postId, final String selectedCat, final String isLadder, final String isFeatured) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.selectedCat = selectedCat;
        this.isLadder = isLadder;
        this.isFeatured = isFeatured;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "paymentForPremium");
        map.put("postId", postId);
        map.put("userId", activity.session.getUserId());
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
