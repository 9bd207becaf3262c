/*
 * Receives the result of an upgrade purchase flow. It checks that the helper still exists, that
 * the purchase succeeded and that verifyPurchase accepts it. Then it starts consuming the purchase
 * so ConsumeFinishedListener can apply the payment.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import com.shop.app.main.billing.BillingHelper;
import com.shop.app.main.billing.BillingResult;
import com.shop.app.main.billing.Purchase;

class PurchaseFinishedListener implements BillingHelper.OnPurchaseFinishedListener {
    final UpgradeActivity activity;

    PurchaseFinishedListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("charsoogh", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            Toast.makeText(activity, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!activity.verifyPurchase(purchase)) {
            Toast.makeText(activity, "خطا در ثبت خرید", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("charsoogh", "Purchase successful.");

        // Sku matching here is case-sensitive, unlike in ConsumeFinishedListener. A purchase of
        // any other sku is left unconsumed and no loading is shown.
        if (purchase.getSku().equals(UpgradeActivity.categorySku) || purchase.getSku().equals(UpgradeActivity.highlightSku) || purchase.getSku().equals(UpgradeActivity.topSku)) {
            // Loading is shown before consuming, and ConsumeFinishedListener hides it.
            activity.showLoading();

            activity.billingHelper.consumeAsync(purchase, activity.consumeFinishedListener);
        }
    }
}
