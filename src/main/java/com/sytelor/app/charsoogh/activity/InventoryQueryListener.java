/*
 * Runs after the billing inventory query. It stops if the billing helper has been cleared and
 * re-enables the screen if the query failed. Otherwise it looks for an owned, verified purchase of
 * one of the three upgrade skus and consumes it. Consumption is handed to the activity's shared
 * consumeFinishedListener, which applies the matching payment.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import com.shop.app.main.billing.BillingHelper;
import com.shop.app.main.billing.BillingResult;
import com.shop.app.main.billing.Inventory;
import com.shop.app.main.billing.Purchase;

class InventoryQueryListener implements BillingHelper.OnQueryInventoryFinishedListener {
    final UpgradeActivity activity;

    InventoryQueryListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Log.d("charsoogh", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        activity.hideLoading();
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.enableMainUi();
            return;
        }

        Log.d("charsoogh", "Query inventory was successful.");

        // consume any owned purchase that has not been applied yet
        Purchase categoryPurchase = inventory.getPurchase(UpgradeActivity.categorySku);
        // Skus are checked in the order category, top, highlight, and only the first verified one
        // is consumed per query. The early return skips the enableMainUi call at the end.
        if (categoryPurchase != null && activity.verifyPurchase(categoryPurchase)) {
            activity.billingHelper.consumeAsync(inventory.getPurchase(UpgradeActivity.categorySku), activity.consumeFinishedListener);
            return;
        }
        Purchase topPurchase = inventory.getPurchase(UpgradeActivity.topSku);
        if (topPurchase != null && activity.verifyPurchase(
                topPurchase)) {
            activity.billingHelper.consumeAsync(inventory.getPurchase(UpgradeActivity.topSku), activity.consumeFinishedListener);
            return;
        }
        Purchase highlightPurchase = inventory.getPurchase(UpgradeActivity.highlightSku);
        if (highlightPurchase != null && activity
                .verifyPurchase(highlightPurchase)) {
            activity.billingHelper.consumeAsync(inventory.getPurchase(UpgradeActivity.highlightSku), activity.consumeFinishedListener);
            return;
        }
        // Reached only when no owned, verified upgrade purchase was found, so the screen is made
        // usable.
        activity.hideLoading();
        activity.enableMainUi();
        Log.d("charsoogh", "Initial inventory query finished; enabling main UI.");
    }
}
