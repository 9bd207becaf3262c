/*
 * Filters the search list as the user types. Each text change goes to the recycler's
 * SearchAdapter: an empty query resets the adapter, and any other text is passed to filter. The
 * before and after callbacks do nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.sytelor.app.charsoogh.adapter.SearchAdapter;

class SearchTextWatcher implements TextWatcher {
    private final MainActivity activity;
    private final RecyclerView recycler;

    SearchTextWatcher(final MainActivity activity, final RecyclerView recycler) {
        this.activity = activity;
        this.recycler = recycler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made before an adapter is attached are ignored, and the cast assumes any
        // attached adapter is a SearchAdapter.
        if (recycler.getAdapter() != null) {
            SearchAdapter searchAdapter = (SearchAdapter) recycler.getAdapter();
            if (s.toString().length() == 0) {
                searchAdapter.reset();
            } else {
                searchAdapter.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
