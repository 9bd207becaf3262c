package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.HomeFragment;

import ir.bobcatbazar.app.android.R;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the home icon to updateHolder, then swaps in a new HomeFragment tagged
        // "HOME".
        ImageView n = (ImageView) activity.navBar.findViewById(R.id.home_image);
        activity.updateHolder(n);
        activity.showFragment(new HomeFragment(), "HOME");
    }
}
