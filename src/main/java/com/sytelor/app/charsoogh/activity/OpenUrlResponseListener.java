/*
 * Opens a url sent by the server in the device's default browser after hiding the loading
 * indicator.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONObject;

class OpenUrlResponseListener implements Response.Listener<String> {
    final LoginActivity activity;

    OpenUrlResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.hideLoading();
            JSONObject res = new JSONObject(response);

            String url = res.get("url").toString();
            // A bare https uri is resolved first to find the default handler for web links, and
            // the real url is then sent explicitly to that component.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            ResolveInfo resolveInfo = activity.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // If no handler exists, resolveActivity returns null, and the resulting exception
            // shows the error message.
            intent.setComponent(
                    new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
            activity.startActivity(intent);

        } catch (Exception ex) {
            activity.showError("دریافت اطلاعات با خطا مواجه شد.");
        }
    }
}
