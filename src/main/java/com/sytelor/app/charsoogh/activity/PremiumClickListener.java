package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.PremiumFragment;

import ir.bobcatbazar.app.android.R;

class PremiumClickListener implements View.OnClickListener {
    final MainActivity activity;


    PremiumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        // The premium tab's icon is bookmark_iv. It is passed to updateHolder before a new
        // PremiumFragment is loaded under tag "PREMIUM".
        ImageView n = (ImageView) activity.navBar.findViewById(R.id.bookmark_iv);
        activity.updateHolder(n);
        activity.showFragment(new PremiumFragment(), "PREMIUM");


    }
}
