/*
 * When tapped, dismisses the given dialog, sets RESULT_OK on UpgradeActivity and finishes it, so
 * the activity that started it receives a success result.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class UpgradeDismissListener implements View.OnClickListener {
    final UpgradeActivity activity;

    final Dialog dialog;

    UpgradeDismissListener(final UpgradeActivity activity, final Dialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
