/*
 * Selects the fourth upgrade plan. It stores 4 in the activity's selectedPlan and paints the outer
 * and inner cards of plans one to three white. Plan four's outer card gets the light selected
 * green and its inner card the dark green.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.bobcatbazar.app.android.R;

class PlanFourClickListener implements View.OnClickListener {
    private final UpgradeActivity activity;

    PlanFourClickListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // UpgradePayClickListener switches on this value, and outside the bazaar branch 4 calls
        // requestPayment with both the ladder and the featured argument set to "true".
        activity.selectedPlan = 4;
        activity.planOneCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planOneInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourInnerCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        // onPlanSelected runs last, so it sees selectedPlan and the card colors already changed.
        activity.onPlanSelected();
    }
}
