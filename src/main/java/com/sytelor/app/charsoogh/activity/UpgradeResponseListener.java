/*
 * Handles the server's reply to a payment request. The loading indicator is hidden, and the body
 * is parsed as JSON. When state is "true", the returned url is opened in the activity that handles
 * a plain https link by default. A false state or a JSON error shows the same toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UpgradeResponseListener implements Response.Listener<String> {
    private final UpgradeActivity activity;

    UpgradeResponseListener(final UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            // state is compared as a string ignoring case, so a boolean true and the string "TRUE"
            // both pass.
            if (object.get("state").toString().equalsIgnoreCase("true")) {
                Intent tempIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                ResolveInfo resInfos = activity.getPackageManager().resolveActivity(tempIntent, PackageManager.MATCH_DEFAULT_ONLY);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.get("url").toString()));
                // Setting that component on the real intent opens the payment url in that browser,
                // not in another app that might claim the link.
                intent.setComponent(new ComponentName(resInfos.activityInfo.applicationInfo.packageName, resInfos.activityInfo.name));
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "دریافت اطلاعات با خطا مواجه شد", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "دریافت اطلاعات با خطا مواجه شد", Toast.LENGTH_SHORT).show();
        }
    }
}
