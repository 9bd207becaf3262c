package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Dials the post's phone number. */
class CallClickListener implements View.OnClickListener {
    final ContactClickListener holder;

    CallClickListener(ContactClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.page.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + holder.phone)));
    }
}
