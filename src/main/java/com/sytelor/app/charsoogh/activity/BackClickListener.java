/*
 * Finishes the SinglePage it was built with whenever its view is clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

/** Closes the post page. */
class BackClickListener implements View.OnClickListener {
    final SinglePage page;

    BackClickListener(SinglePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
    }
}
