/*
 * Works on the SinglePage's postId, session and bookmarkView. Each click changes the stored
 * bookmark one way, and the icon and toast follow that change.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import ir.bobcatbazar.app.android.R;

import org.json.JSONException;

/**
 * Toggles the bookmark of the shown post. It reads the stored state on each click rather than
 * trusting the icon.
 */
class BookmarkToggleClickListener implements View.OnClickListener {

    private final SinglePage page;

    BookmarkToggleClickListener(final SinglePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        try {
            if (page.isBookmarked(page.postId)) {
                // The stored list and the icon are changed together, so a later isBookmarked check
                // agrees with what is shown.
                page.session.removeBookmark(page.postId);
                page.bookmarkView.setImageResource(R.drawable.bookmark_empty_ic);
                Toast.makeText(page, "از علاقه مندی حذف شد.", Toast.LENGTH_SHORT).show();
            } else {
                // The bookmark is stored before the icon changes, so if this call throws, the
                // catch skips the toast and icon and they keep their old state.
                page.session.addBookmark(page.postId);
                Toast.makeText(page, "به علاقه مندی اضافه شد", Toast.LENGTH_SHORT).show();
                page.bookmarkView.setImageResource(R.drawable.bookmark_filled_ic);
            }
        } catch (JSONException e) {
            // A JSON error only logs the stack trace; whatever changed before the exception is
            // left as it is.
            e.printStackTrace();
        }
    }
}
