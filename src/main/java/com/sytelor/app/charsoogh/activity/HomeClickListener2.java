/*
 * Handles the home tab: the home icon found in the activity's navBar is passed to updateHolder,
 * and a new HomeFragment is shown with the tag "HOME".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.HomeFragment;

import ir.bobcatbazar.app.android.R;

class HomeClickListener2 implements View.OnClickListener {
    private final MainActivity activity;

    HomeClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView holder = (ImageView) activity.navBar.findViewById(R.id.home_image);
        activity.updateHolder(holder);
        activity.showFragment(new HomeFragment(), "HOME");
    }
}
