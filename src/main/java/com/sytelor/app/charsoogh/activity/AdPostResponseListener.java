/*
 * Handles the server reply to an upgrade payment request. On a "true" status it records each paid
 * item with PaymentTracker and shows a success message; otherwise it offers a retry that resends
 * the same three flags through applyPayment.
 */
package com.sytelor.app.charsoogh.activity;

import com.android.volley.Response;
import com.sytelor.app.charsoogh.utils.PaymentTracker;

import org.json.JSONObject;

class AdPostResponseListener implements Response.Listener<String> {
    final UpgradeActivity activity;
    final String categoryPayment;
    final String highlightPayment;
    final String topPayment;

    AdPostResponseListener(UpgradeActivity activity, String categoryPayment, String highlightPayment, String topPayment) {
        this.activity = activity;
        this.categoryPayment = categoryPayment;
        this.highlightPayment = highlightPayment;
        this.topPayment = topPayment;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden first so it clears on every outcome, including parse errors.
        activity.hideLoading();
        try {
            PaymentTracker pay = new PaymentTracker(activity);

            JSONObject obj = new JSONObject(response);
            String status = obj.get("status").toString();
            // The status is compared as text, so both a JSON boolean true and the string "true"
            // pass.
            if (status.equals("true")) {
                String msg = "";
                // Only whether each flag is null matters. When several are set, each one is
                // tracked, but the message of the last one wins: highlight plus top shows the top
                // message.
                if (categoryPayment != null) {
                    msg = "هزینه انتشار آگهی شما در دسته بندی با هزینه با موفقیت پرداخت شد و آگهی شما پس از تایید مدیر منتشر می گردد.";
                    pay.track(activity.postId, activity.categoryPrice, " پرداخت هزینه دسته بندی");
                }
                if (highlightPayment != null) {
                    msg = " هزینه ویژه کردن آگهی با موفقیت پرداخت گردید و آگهی شما ویژه شد.";
                    pay.track(activity.postId, activity.highlightPrice + "", " پرداخت هزینه ویژه کردن");
                }
                if (topPayment != null) {
                    msg = "آگهی شما با موفقیت نردبان شد. ";
                    pay.track(activity.postId, activity.topPrice + "", " پرداخت هزینه نردبان");
                }

                activity.showMessage(msg);
            } else {
                activity.showRetry(new RetryAfterFailureRunnable(this));
            }
        } catch (Exception ignored) {
            // Malformed JSON or a missing status key also ends in a retry.
            activity.showRetry(new RetryAfterErrorRunnable(this));
        }
    }
}
