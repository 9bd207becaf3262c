package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import core.client.app.ui.fragment.SettingFragment;

import ir.bobcatbazar.app.android.R;

class SettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the settings icon to resetAllBottomMenu, then swaps in a new SettingFragment
        // tagged "SETTING".
        ImageView n = (ImageView) activity.bottomBar.findViewById(R.id.setting_iv);
        MainActivity.resetAllBottomMenu(activity, n);
        activity.loadFragment(new SettingFragment(), "SETTING");


    }
}
