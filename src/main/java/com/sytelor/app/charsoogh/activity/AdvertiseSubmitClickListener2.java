package com.sytelor.app.charsoogh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;

/**
 * Submit handler for the edit screen. It submits only when checkFields passes and the adapter
 * reports no invalid field.
 */
class AdvertiseSubmitClickListener2 implements View.OnClickListener {
    final ActivityEditAdvertise advertiseActivity;

    AdvertiseSubmitClickListener2(ActivityEditAdvertise activityEditAdvertise) {
        this.advertiseActivity = activityEditAdvertise;
    }

    @Override
    public void onClick(View view) {
        if (this.advertiseActivity.checkFields()) {
            // A firstInvalidPosition below zero means every field is valid. A null adapter falls
            // through to the warning toast.
            if (this.advertiseActivity.recyclerView.getAdapter() != null && ((AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter()).firstInvalidPosition() < 0) {
                try {
                    this.advertiseActivity.submitAdvertise();
                    return;
                } catch (Exception e) {
                    // A failure while submitting is only printed; the user sees no message.
                    e.printStackTrace();
                    return;
                }
            }
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.advertiseActivity, "فیلد های الزامی باید مقدار داشته باشند.", 1).show();
            if (this.advertiseActivity.recyclerView.getAdapter() != null) {
                int e2 = ((AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter()).firstInvalidPosition();
                AdvertiseAdapter advertiseAdapter = (AdvertiseAdapter) this.advertiseActivity.recyclerView.getAdapter();
                // Adapter and layout manager are detached first so the list is rebuilt with the
                // new adapter. That adapter gets the same fields and values plus the invalid
                // position.
                this.advertiseActivity.recyclerView.setAdapter(null);
                this.advertiseActivity.recyclerView.setLayoutManager(null);
                AdvertiseAdapter newAdapter = new AdvertiseAdapter(this.advertiseActivity, advertiseAdapter.fields, advertiseAdapter.values, e2);
                ActivityEditAdvertise activityEditAdvertise2 = this.advertiseActivity;
                // Orientation 1 is vertical, not reversed.
                activityEditAdvertise2.recyclerView.setLayoutManager(new LinearLayoutManager(activityEditAdvertise2, 1, false));
                this.advertiseActivity.recyclerView.setAdapter(newAdapter);
                View currentFocus = this.advertiseActivity.getCurrentFocus();
                ((InputMethodManager) this.advertiseActivity.getSystemService("input_method")).hideSoftInputFromWindow((currentFocus == null ? new View(this.advertiseActivity) : currentFocus).getWindowToken(), 0);
                this.advertiseActivity.recyclerView.clearFocus();
            }
        }
    }
}
