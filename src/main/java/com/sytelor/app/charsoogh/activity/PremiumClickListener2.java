/*
 * Handles the premium tab: the bookmark icon in navBar is handed to updateHolder, then a fresh
 * PremiumFragment is shown under the tag "PREMIUM".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.PremiumFragment;

import ir.bobcatbazar.app.android.R;

class PremiumClickListener2 implements View.OnClickListener {
    private final MainActivity activity;

    PremiumClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView holder = (ImageView) activity.navBar.findViewById(R.id.bookmark_iv);
        activity.updateHolder(holder);
        activity.showFragment(new PremiumFragment(), "PREMIUM");
    }
}
