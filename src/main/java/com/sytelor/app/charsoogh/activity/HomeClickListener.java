package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import core.client.app.ui.fragment.HomeFragment;

import ir.bobcatbazar.app.android.R;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the home icon to resetAllBottomMenu, then swaps in a new HomeFragment tagged
        // "HOME".
        ImageView n = (ImageView) activity.bottomBar.findViewById(R.id.home_image);
        MainActivity.resetAllBottomMenu(activity, n);
        activity.loadFragment(new HomeFragment(), "HOME");
    }
}
