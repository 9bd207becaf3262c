package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.bobcatbazar.app.android.R;

/** Shares the post's title and its link on the site. */
class ShareClickListener implements View.OnClickListener {
    final SinglePageResponseHandler parent;

    ShareClickListener(SinglePageResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        SinglePage page = parent.page;
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, page.titleView.getText() + "\nhttp://" + page.getString(R.string.site_host) + "/?p=" + page.postId);
        page.startActivity(Intent.createChooser(share, "اشتراک گذاری"));
    }
}
