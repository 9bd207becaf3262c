package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Starts an SMS to the post's phone number. */
class SmsClickListener implements View.OnClickListener {
    final ContactClickListener holder;

    SmsClickListener(ContactClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.page.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + holder.phone)));
    }
}
