/*
 * Serves as a dialog button handler for SplashConfigListener: it opens the link in whatever app
 * can view it, then closes that listener's activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the new version's download link and closes the app's start screen. */
class AppDownloadClickListener implements DialogInterface.OnClickListener {
    final SplashConfigListener listener;
    final String link;

    AppDownloadClickListener(SplashConfigListener listener, String link) {
        this.listener = listener;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // finish runs right after the view intent starts, so going back does not return to the
        // start screen.
        listener.activity.finish();
    }
}
