/*
 * Handles the category tab in the bottom bar: the tab's icon from navBar goes to updateHolder,
 * then a new CategoryFragment is shown under the tag "CAT".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.charsoogh.fragment.CategoryFragment;

import ir.bobcatbazar.app.android.R;

class CatClickListener implements View.OnClickListener {
    private final MainActivity activity;

    CatClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = (ImageView) activity.navBar.findViewById(R.id.cat_iv);
        activity.updateHolder(imageView);
        activity.showFragment(new CategoryFragment(), "CAT");
    }
}
