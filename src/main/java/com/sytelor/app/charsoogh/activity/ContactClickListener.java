/*
 * Handles a tap on a post's contact card. It first checks the session's contact-access setting and
 * login state. If access is allowed, it builds a contact dialog that shows the phone and email in
 * the theme colour. Each action row gets a listener, and each listener is handed this object, so
 * the owner, phone and email stay reachable from it. If access is denied, a centred long toast
 * asks the user to sign in instead.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.bobcatbazar.app.android.R;

class ContactClickListener implements View.OnClickListener {
    /**
     * Handler that created this listener; its page supplies the activity context, the session
     * settings and the dialog's parent.
     */
    final SinglePageResponseHandler owner;

    final String phone;
    final String email;
    /**
     * Only the value "on", in any case, keeps the email row visible; any other value hides it.
     */
    final String showEmail;

    ContactClickListener(final SinglePageResponseHandler owner, final String phone, final String email, final String showEmail) {
        this.owner = owner;

        this.phone = phone;
        this.email = email;
        this.showEmail = showEmail;
    }

    @Override
    public void onClick(View v) {

        String access = owner.page.session.getContactAccess();
        // Access is granted when the setting is "false", empty or "all" (case-insensitive), or
        // when the user is logged in; any other setting with a logged-out user falls through to
        // the toast.
        if (access.equalsIgnoreCase("false") || access.equalsIgnoreCase("") || access.equalsIgnoreCase("all") || owner.page.session.isLoggedIn()) {
            final Dialog dialog = new Dialog(owner.page);
            dialog.setContentView(R.layout.dialog_contact);

            TextView header = (TextView) dialog.findViewById(R.id.header_tv);
            TextView yes = (TextView) dialog.findViewById(R.id.yes);
            TextView tel = (TextView) dialog.findViewById(R.id.number_tv);
            TextView tel2 = (TextView) dialog.findViewById(R.id.number_tv2);
            TextView em = (TextView) dialog.findViewById(R.id.email_tv);
            tel.setText(phone);
            // The same phone number is written into both number views of the layout.
            tel2.setText(phone);
            em.setText(email);

            // The stored theme colour has no leading '#', so one is added before parsing, e.g.
            // "ff5722" becomes "#ff5722"; a value parseColor rejects throws
            // IllegalArgumentException, which nothing here catches.
            header.setTextColor(Color.parseColor("#" + owner.page.session.getThemeColor()));
            yes.setTextColor(Color.parseColor("#" + owner.page.session.getThemeColor()));
            LinearLayout emailLL = (LinearLayout) dialog.findViewById(R.id.email_ll);
            emailLL.setOnClickListener(new EmailClickListener(this));
            dialog.findViewById(R.id.call_ll).setOnClickListener(new CallClickListener(this));
            dialog.findViewById(R.id.sms_ll).setOnClickListener(new SmsClickListener(this));

            dialog.findViewById(R.id.bookmark_ll).setOnClickListener(new BookmarkClickListener(this));

            dialog.findViewById(R.id.yes).setOnClickListener(new ContactDialogDismissListener(this, dialog));

            // hide email unless the poster chose to show it
            if (!showEmail.equalsIgnoreCase("on")) {
                dialog.findViewById(R.id.email_ll).setVisibility(View.GONE);
            }

            // A transparent window background keeps the default dialog frame from showing behind
            // the inflated layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        } else {
            // Fixed message shown when contact details are restricted to members and the user is
            // not logged in.
            Toast toast = Toast.makeText(owner.page, "اطلاعات تماس فقط برای اعضا قابل مشاهده است ، لطفا از منوی تنظیمات من در صفحه اصلی برنامه ، وارد یا عضو برنامه شوید.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
