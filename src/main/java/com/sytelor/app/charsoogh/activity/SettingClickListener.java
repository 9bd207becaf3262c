package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.SettingFragment;

import ir.bobcatbazar.app.android.R;

class SettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the settings icon to updateHolder, then swaps in a new SettingFragment
        // tagged "SETTING".
        ImageView n = (ImageView) activity.navBar.findViewById(R.id.setting_iv);
        activity.updateHolder(n);
        activity.showFragment(new SettingFragment(), "SETTING");


    }
}
