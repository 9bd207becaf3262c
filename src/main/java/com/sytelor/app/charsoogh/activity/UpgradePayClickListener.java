/*
 * Starts payment for the plan in the activity's selectedPlan. When market is "bazaar" and the
 * com.farsitel.bazaar package is installed, members pay in-app through billingHelper with the
 * plan's SKU and the session's user token. Non-members get a toast instead. In every other case
 * the plan becomes a requestPayment call with postId.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

class UpgradePayClickListener implements View.OnClickListener {
    private final UpgradeActivity activity;

    UpgradePayClickListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The market comparison ignores case, so "Bazaar" also takes this branch.
        if (activity.market.equalsIgnoreCase("bazaar") && activity.isPackageInstalled("com.farsitel.bazaar", activity.getPackageManager())) {
            if (activity.isMember) {
                String token = activity.session.getUserToken(activity);
                // Plans 1, 2 and 3 map to categorySku, highlightSku and topSku. Any other value
                // matches no case and starts nothing.
                switch (activity.selectedPlan) {
                    case 1:
                        activity.billingHelper.startPayment(activity, UpgradeActivity.categorySku, 12, activity.paymentExtra, token);
                        break;
                    case 2:
                        activity.billingHelper.startPayment(activity, UpgradeActivity.highlightSku, 12, activity.paymentExtra, token);
                        break;
                    case 3:
                        activity.billingHelper.startPayment(activity, UpgradeActivity.topSku, 12, activity.paymentExtra, token);
                        break;
                }
            } else {
                Toast.makeText(activity, "لطفا برای پرداخت درون برنامه ای در بازار عضو شوید ، یا لاگین بفرمایید", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Plan 1 sends selectedCat. Plan 2 sets only the fourth argument to "true", plan 3
            // only the third, and plan 4 both. A value outside 1 to 4 does nothing.
            switch (activity.selectedPlan) {
                case 1:
                    activity.requestPayment(activity.postId, activity.selectedCat, null, null);
                    break;
                case 2:
                    activity.requestPayment(activity.postId, null, null, "true");
                    break;
                case 3:
                    activity.requestPayment(activity.postId, null, "true", null);
                    break;
                case 4:
                    activity.requestPayment(activity.postId, null, "true", "true");
                    break;
            }
        }
    }
}
