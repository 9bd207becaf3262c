/*
 * Sets up the shared ad form for the catId category and sends newAdForm, with
 * NewAdvertiseLoadListener handling the reply. On failure the retry reuses that same listener.
 * Submitting sends submitAd with the category. On success a paid category goes on to
 * UpgradeActivity with the new post's id, while a free one only shows a notice, and in both cases
 * the screen closes.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new ad in the category of the catId extra: loads the city's districts, the custom fields and
 * the category's price (NewAdvertiseLoadListener), then sends the ad.
 */
public class ActivityNewAdvertise extends AdvertiseForm {
    RecyclerView recycler;
    View paymentNoticeLayout;
    TextView paymentNoticeText;
    String paidCategoryPrice;
    /**
     * Read when the submit succeeds, to choose between the upgrade screen and the notice.
     */
    boolean isPaidCategory;
    String paidCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setForm(R.layout.new_advertise_activity);
        recycler = findViewById(R.id.recycler);
        paymentNoticeLayout = findViewById(R.id.payment_notice);
        paymentNoticeText = findViewById(R.id.payment_notice_tv);
        findViewById(R.id.submit).setOnClickListener(new AdvertiseSubmitClickListener(this));
        load(new NewAdvertiseLoadListener(this));
    }

    void load(NewAdvertiseLoadListener listener) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "newAdForm");
        params.put("cat", getIntent().getStringExtra("catId"));
        // The error path wraps the same listener for the retry, so a second attempt is handled
        // exactly like the first.
        General.getInstance().send(params, listener, error -> {
            hideLoading();
            showRetry(new NewAdvertiseRetryRunnable(listener));
        });
    }

    void submitAdvertise() throws JSONException {
        showLoading();
        Map<String, String> params = form("submitAd", recycler);
        params.put("cat", getIntent().getStringExtra("catId"));
        General.getInstance().send(params, response -> {
            hideLoading();
            try {
                // The reply must carry the new post's id; without it, the catch shows the submit
                // error and the screen stays open.
                String id = new JSONObject(response).get("id").toString();
                if (isPaidCategory) {
                    // The upgrade screen gets paidCategoryId rather than the catId extra.
                    startActivity(new Intent(this, UpgradeActivity.class).putExtra("postId", id).putExtra("catId", paidCategoryId));
                } else {
                    Toast.makeText(this, "آگهی شما ارسال شد و پس از بازبینی منتشر خواهد شد.", Toast.LENGTH_LONG).show();
                }
                // finish follows both branches, so the form closes once the ad has been accepted.
                finish();
            } catch (JSONException e) {
                showError("خطا در ثبت آگهی");
            }
        }, error -> {
            hideLoading();
            showError("خطا در ثبت آگهی");
        });
    }
}
