/*
 * Handles the settings tab: navBar's setting icon is passed to updateHolder, after which a new
 * SettingFragment is shown with the tag "SETTING".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.SettingFragment;

import ir.bobcatbazar.app.android.R;

class SettingClickListener2 implements View.OnClickListener {
    private final MainActivity activity;

    SettingClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView holder = (ImageView) activity.navBar.findViewById(R.id.setting_iv);
        activity.updateHolder(holder);
        activity.showFragment(new SettingFragment(), "SETTING");
    }
}
