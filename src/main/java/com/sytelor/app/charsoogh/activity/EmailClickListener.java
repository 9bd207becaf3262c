package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Starts an e-mail to the post's address. */
class EmailClickListener implements View.OnClickListener {
    final ContactClickListener holder;

    EmailClickListener(ContactClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.page.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + holder.email)));
    }
}
