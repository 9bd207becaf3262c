/*
 * Selects plan one on the upgrade screen. It records 1 in selectedPlan, paints plan one's outer
 * card light green and its inner card dark green, and resets the other three cards to white, then
 * calls onPlanSelected.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.bobcatbazar.app.android.R;

class PlanOneClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    PlanOneClickListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before onPlanSelected runs so that callback reads the new plan number.
        activity.selectedPlan = 1;
        activity.planOneCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planTwoCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourCard.setCardBackgroundColor(Color.parseColor("#ffffff"));

        activity.planOneInnerCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        activity.planTwoInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.onPlanSelected();
    }
}
