/*
 * Handles the server's reply after an edited advertisement is submitted. The activity's loading
 * indicator is hidden first, then the reply is read as JSON. Success opens a themed,
 * non-cancelable dialog whose yes button goes to SubmitSuccessClickListener. Any other state shows
 * a toast, and a parse failure goes to the activity's showError.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import ir.bobcatbazar.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class AdvertiseRegisterListener implements Response.Listener<String> {
    final ActivityEditAdvertise advertiseActivity;

    AdvertiseRegisterListener(ActivityEditAdvertise activityEditAdvertise) {
        this.advertiseActivity = activityEditAdvertise;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing so the indicator clears on every path, including the JSON error
        // path.
        this.advertiseActivity.hideLoading();
        try {
            // Only a state equal to "true", in any case, counts as success. Other values, a missing
            // state or a non-JSON reply show an error toast.
            if (new JSONObject(response).get("state").toString().equalsIgnoreCase("true")) {
                Dialog dialog = new Dialog(this.advertiseActivity);
                dialog.setContentView(R.layout.dialog_normal);
                TextView title = (TextView) dialog.findViewById(R.id.title_tv);
                title.setText("ثبت موفق");
                // The session colour is prefixed with '#', so it is expected as bare hex digits
                // such as RRGGBB or AARRGGBB.
                title.setTextColor(Color.parseColor("#" + this.advertiseActivity.session.getThemeColor()));
                ((TextView) dialog.findViewById(R.id.desc_tv)).setText("آگهی شما با موفقیت ثبت شد و پس از بازبینی توسط مدیر منتشر خواهد شد.");
                // The listener gets both this object and the dialog, so it can reach the activity
                // and the dialog it must act on.
                dialog.findViewById(R.id.yes).setOnClickListener(new SubmitSuccessClickListener(this, dialog));
                // A transparent window, so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back presses and outside taps don't close the dialog, which leaves closing to
                // the views in its layout.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            // A parsed reply whose state is not "true" lands here.
            Toast.makeText(this.advertiseActivity, "خطا در ثبت آگهی", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body isn't JSON or has no "state" key, since JSONObject.get throws
            // JSONException for a missing key.
            this.advertiseActivity.showError("خطا در ثبت آگهی");
        }
    }
}
