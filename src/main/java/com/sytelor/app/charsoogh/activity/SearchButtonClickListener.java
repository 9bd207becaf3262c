/*
 * Opens SearchActivity with the search field's text as the "term" extra. It reaches the activity
 * and its root view through the SearchToggleClickListener that installed it.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.bobcatbazar.app.android.R;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchToggleClickListener searchToggle;

    SearchButtonClickListener(SearchToggleClickListener searchToggleClickListener) {
        this.searchToggle = searchToggleClickListener;
    }

    @Override
    public void onClick(View view) {
        EditText editText = (EditText) this.searchToggle.searchPanel.rootView.findViewById(R.id.search_edt);
        Intent intent = new Intent(this.searchToggle.searchPanel, SearchActivity.class);
        // An empty field still starts SearchActivity, with an empty term.
        intent.putExtra("term", editText.getText().toString());
        this.searchToggle.searchPanel.startActivity(intent);
    }
}
