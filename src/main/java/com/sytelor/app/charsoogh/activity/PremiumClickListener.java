package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import core.client.app.ui.fragment.PremiumFragment;

import ir.bobcatbazar.app.android.R;

class PremiumClickListener implements View.OnClickListener {
    final MainActivity activity;


    PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        // The premium tab's icon is bookmark_iv. It is passed to resetAllBottomMenu before a new
        // PremiumFragment is loaded under tag "PREMIUM".
        ImageView n = (ImageView) activity.bottomBar.findViewById(R.id.bookmark_iv);
        MainActivity.resetAllBottomMenu(activity, n);
        activity.loadFragment(new PremiumFragment(), "PREMIUM");


    }
}
