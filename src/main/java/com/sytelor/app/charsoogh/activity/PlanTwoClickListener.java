/*
 * Selects plan two on the upgrade screen. It records 2 in selectedPlan, paints plan two's outer
 * card light green and its inner card dark green, and resets the other three cards to white, then
 * calls onPlanSelected.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.bobcatbazar.app.android.R;

class PlanTwoClickListener implements View.OnClickListener {
    final UpgradeActivity activity;
    

    PlanTwoClickListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before onPlanSelected runs so that callback reads the new plan number.
        activity.selectedPlan = 2;
        activity.planOneCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourCard.setCardBackgroundColor(Color.parseColor("#ffffff"));

        activity.planOneInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoInnerCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        activity.planThreeInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.onPlanSelected();
    }
}
