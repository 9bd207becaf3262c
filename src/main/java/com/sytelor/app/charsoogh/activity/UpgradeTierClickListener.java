package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.bobcatbazar.app.android.R;

/**
 * Despite its generic name, this listener always selects tier 4 and repaints every tier card to
 * match.
 */
class UpgradeTierClickListener implements View.OnClickListener {
    private final UpgradeActivity activity;

    UpgradeTierClickListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTier = 4;
        activity.tierOneCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.tierTwoCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.tierThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        // Two cards are highlighted for this tier: the fourth in light green and the eighth in
        // dark green. All others are reset to white.
        activity.tierFourCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.tierFiveCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.tierSixCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.tierSevenCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.tierEightCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        // updateSelection runs last, so it sees selectedTier and the card colors already changed.
        activity.updateSelection();
    }
}
