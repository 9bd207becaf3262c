/*
 * Handles the submit tap on the new-advertise screen. The activity's own validateFields check runs
 * first, and then the adapter's firstInvalidPosition decides what happens next. A negative
 * position means every row passed, so submitAdvertise is called. Otherwise a toast appears, the
 * recycler is rebuilt around a new adapter given the old fields, values and the failing position,
 * and the soft keyboard is hidden.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.sytelor.app.charsoogh.adapter.AdvertiseAdapter;

import org.json.JSONException;

class AdvertiseSubmitClickListener implements View.OnClickListener {
    private final ActivityNewAdvertise activity;

    AdvertiseSubmitClickListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If validateFields fails, the tap does nothing more here.
        if (activity.validateFields()) {
            // A null adapter also lands in the else branch, where only the toast is shown.
            if (activity.recycler.getAdapter() != null && ((AdvertiseAdapter) activity.recycler.getAdapter()).firstInvalidPosition() < 0) {
                try {
                    activity.submitAdvertise();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "فیلد های الزامی را کامل کنید.", Toast.LENGTH_LONG).show();
                if (activity.recycler.getAdapter() != null) {
                    // The failing position is read before the adapter is detached, because the
                    // adapter is gone from the recycler afterwards.
                    int invalidItemPosition = ((AdvertiseAdapter) activity.recycler.getAdapter()).firstInvalidPosition();
                    AdvertiseAdapter advertiseAdapter = (AdvertiseAdapter) activity.recycler.getAdapter();
                    activity.recycler.setAdapter(null);
                    activity.recycler.setLayoutManager(null);
                    // The new adapter receives the old adapter's fields and values, so rows are
                    // rebuilt from the same data, plus the position of the first invalid row.
                    final AdvertiseAdapter newAdapter = new AdvertiseAdapter(activity, advertiseAdapter.fields, advertiseAdapter.values, invalidItemPosition);
                    activity.recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    activity.recycler.setAdapter(newAdapter);
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focusView = activity.getCurrentFocus();
                    // hideSoftInputFromWindow needs a window token, and with nothing focused a new
                    // unattached View is used instead.
                    if (focusView == null) {
                        focusView = new View(activity);
                    }
                    inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    activity.recycler.clearFocus();
                }
            }
        }
    }
}
