package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.shop.app.main.billing.BillingHelper;
import com.shop.app.main.billing.Purchase;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upgrades a post: four plans with their prices, paid through Bazaar's in-app billing when the
 * market is Bazaar and its app is installed, otherwise on the payment page the server gives.
 */
public class UpgradeActivity extends BaseActivity {
    static String categorySku, highlightSku, topSku;
    String market, selectedCat, postId, categoryPrice, highlightPrice, topPrice;
    boolean isMember;
    int selectedPlan;
    CardView planOneCard, planTwoCard, planThreeCard, planFourCard, planOneInnerCard, planTwoInnerCard, planThreeInnerCard, planFourInnerCard;
    View pay;
    BillingHelper billingHelper;
    final ConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedListener(this);
    final PurchaseFinishedListener paymentExtra = new PurchaseFinishedListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_activity);
        postId = getIntent().getStringExtra("postId");
        selectedCat = getIntent().getStringExtra("catId");
        market = session.getPaymentMethod();
        isMember = session.isLoggedIn();
        categorySku = session.getSkuCategories();
        highlightSku = session.getSkuFeatured();
        topSku = session.getSkuLadder();
        planOneCard = findViewById(R.id.planOneCard);
        planTwoCard = findViewById(R.id.planTwoCard);
        planThreeCard = findViewById(R.id.planThreeCard);
        planFourCard = findViewById(R.id.planFourCard);
        planOneInnerCard = findViewById(R.id.planOneInnerCard);
        planTwoInnerCard = findViewById(R.id.planTwoInnerCard);
        planThreeInnerCard = findViewById(R.id.planThreeInnerCard);
        planFourInnerCard = findViewById(R.id.planFourInnerCard);
        pay = findViewById(R.id.pay);
        planOneCard.setOnClickListener(new PlanOneClickListener(this));
        planTwoCard.setOnClickListener(new PlanTwoClickListener(this));
        planThreeCard.setOnClickListener(new PlanThreeClickListener(this));
        planFourCard.setOnClickListener(new PlanFourClickListener(this));
        pay.setOnClickListener(new UpgradePayClickListener(this));
        loadPrices();
        if (market.equalsIgnoreCase("bazaar") && isPackageInstalled("com.farsitel.bazaar", getPackageManager())) {
            pay.setEnabled(false);
            billingHelper = new BillingHelper(this, session.getBazaarRsa());
            billingHelper.startSetup(this::reloadInventory);
        }
    }

    private void loadPrices() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "premiumPrices");
        params.put("catId", selectedCat);
        General.getInstance().send(params, response -> {
            try {
                JSONObject prices = new JSONObject(response);
                categoryPrice = prices.getString("category");
                highlightPrice = prices.getString("featured");
                topPrice = prices.getString("ladder");
                String currency = " " + session.getCurrency();
                ((TextView) findViewById(R.id.planOnePrice)).setText(categoryPrice + currency);
                ((TextView) findViewById(R.id.planTwoPrice)).setText(highlightPrice + currency);
                ((TextView) findViewById(R.id.planThreePrice)).setText(topPrice + currency);
                ((TextView) findViewById(R.id.planFourPrice)).setText(Integer.parseInt(highlightPrice) + Integer.parseInt(topPrice) + currency);
            } catch (JSONException e) {
                showRetry(this::loadPrices);
            }
        }, error -> showRetry(this::loadPrices));
    }

    private void send(StringRequest request) {
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void requestPayment(String postId, String cat, String ladder, String featured) {
        showLoading();
        send(new PremiumPaymentRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new UpgradeResponseListener(this), new UpgradeErrorListener(this, postId, cat, ladder, featured), postId, cat, ladder, featured));
    }

    void applyPayment(String category, String highlight, String top) {
        showLoading();
        send(new UpgradePostRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new AdPostResponseListener(this, category, highlight, top), new AdPostErrorListener(this, category, highlight, top), category, highlight, top));
    }

    void onPlanSelected() {
        pay.setVisibility(View.VISIBLE);
    }

    void enableMainUi() {
        pay.setEnabled(true);
    }

    void reloadInventory() {
        showLoading();
        billingHelper.queryInventoryAsync(new InventoryQueryListener(this));
    }

    boolean verifyPurchase(Purchase purchase) {
        return billingHelper.verify(purchase);
    }

    void showMessage(String message) {
        Button ok = new Button(this);
        ok.setText("باشه");
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message).setView(ok).setCancelable(false).show();
        ok.setOnClickListener(new UpgradeDismissListener(this, dialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (billingHelper != null) billingHelper.dispose();
        billingHelper = null;
        super.onDestroy();
    }
}
