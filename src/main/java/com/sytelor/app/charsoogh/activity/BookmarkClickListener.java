/*
 * Adds the current post to the user's bookmarks when the bookmark button is tapped, reaching the
 * page through holder.owner.page, and shows a toast in either case.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import ir.bobcatbazar.app.android.R;

import org.json.JSONException;

class BookmarkClickListener implements View.OnClickListener {
    final ContactClickListener holder;

    BookmarkClickListener(ContactClickListener listener) {
        holder = listener;
    }

    @Override
    public void onClick(View v) {
        try {
            // An already bookmarked post is left unchanged, so repeated taps never call
            // addBookmark again.
            if (holder.owner.page.isBookmarked(holder.owner.page.postId)) {
                Toast.makeText(holder.owner.page, "قبلا به علاقه مندی اضافه شده است.", Toast.LENGTH_SHORT).show();
            } else {
                holder.owner.page.session.addBookmark(holder.owner.page.postId);
                Toast.makeText(holder.owner.page, "به علاقه مندی اضافه شد", Toast.LENGTH_SHORT).show();
                holder.owner.page.bookmarkView.setImageResource(R.drawable.bookmark_filled_ic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
