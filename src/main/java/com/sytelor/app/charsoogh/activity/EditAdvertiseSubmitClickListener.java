/*
 * Checks the edit form when submit is tapped and either submits it or points the user at the first
 * bad field. checkFields runs first; then the RecyclerView's AdvertiseAdapter must report
 * firstInvalidPosition below zero before submitAdvertise is called. Otherwise a warning toast
 * shows and the list is rebuilt with a new adapter that is given that invalid index. After the
 * rebuild the soft keyboard is hidden.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;

class EditAdvertiseSubmitClickListener implements View.OnClickListener {
    final ActivityEditAdvertise advertiseActivity;

    EditAdvertiseSubmitClickListener(ActivityEditAdvertise activityEditAdvertise) {
        this.advertiseActivity = activityEditAdvertise;
    }

    @Override
    public void onClick(View view) {
        // When checkFields fails, this listener does nothing more, not even the toast.
        if (this.advertiseActivity.checkFields()) {
            // A firstInvalidPosition below zero means every field is valid. A null adapter falls
            // through to the warning toast.
            if (this.advertiseActivity.recyclerView.getAdapter() != null && ((AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter()).firstInvalidPosition() < 0) {
                try {
                    this.advertiseActivity.submitAdvertise();
                    return;
                } catch (Exception e) {
                    // Any exception from submitAdvertise is printed and swallowed, and the click
                    // ends either way.
                    e.printStackTrace();
                    return;
                }
            }
            Toast.makeText(this.advertiseActivity, "فیلد های الزامی باید مقدار داشته باشند.", Toast.LENGTH_LONG).show();
            if (this.advertiseActivity.recyclerView.getAdapter() != null) {
                // Read before the adapter is detached, since the new adapter needs this index.
                int invalidPosition = ((AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter()).firstInvalidPosition();
                AdvertiseAdapter advertiseAdapter = (AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter();
                // The old adapter and layout manager are detached before replacements are
                // attached. The new adapter is built from the old one's fields and values, so
                // entered data is passed along.
                this.advertiseActivity.recyclerView.setAdapter(null);
                this.advertiseActivity.recyclerView.setLayoutManager(null);
                AdvertiseAdapter newAdapter = new AdvertiseAdapter(this.advertiseActivity, advertiseAdapter.fields, advertiseAdapter.values, invalidPosition);
                this.advertiseActivity.recyclerView.setLayoutManager(new LinearLayoutManager(this.advertiseActivity, LinearLayoutManager.VERTICAL, false));
                this.advertiseActivity.recyclerView.setAdapter(newAdapter);
                View currentFocus = this.advertiseActivity.getCurrentFocus();
                ((InputMethodManager) this.advertiseActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((currentFocus == null ? new View(this.advertiseActivity) : currentFocus).getWindowToken(), 0);
                this.advertiseActivity.recyclerView.clearFocus();
            }
        }
    }
}
