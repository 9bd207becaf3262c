/*
 * Finishes a consumed in-app purchase. On success it maps the purchase's sku to the matching
 * upgrade and asks UpgradeActivity.applyPayment to send it; on failure it offers a retry that
 * reloads the inventory.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import com.shop.app.main.billing.BillingHelper;
import com.shop.app.main.billing.BillingResult;
import com.shop.app.main.billing.Purchase;

class ConsumeFinishedListener implements BillingHelper.OnConsumeFinishedListener {
    final UpgradeActivity activity;

    ConsumeFinishedListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        Log.d("charsoogh", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // if we were disposed of in the meantime, quit.
        activity.hideLoading();
        // hideLoading runs before this check, so the spinner clears even when the billing helper
        // is gone.
        if (activity.billingHelper == null) return;

        // Skus match case-insensitively. A sku that matches none of the three still shows the
        // success toast but applies nothing.
        if (result.isSuccess()) {
            // apply the payment that matches the consumed sku
            if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.categorySku))
                activity.applyPayment("yes", null, null);
            else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.highlightSku))
                activity.applyPayment(null, "yes", null);
            else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.topSku))
                activity.applyPayment(null, null, "yes");
            Toast.makeText(activity, "خرید شما با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
        } else {
            String message = "خطا در خرید";
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            // The retry reloads the inventory rather than repeating this consume.
            activity.showRetry(new RetryConsumeRunnable(this));
        }
        Log.d("charsoogh", "End consumption flow.");
    }
}
