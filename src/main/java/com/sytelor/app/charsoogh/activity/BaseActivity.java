/*
 * Creates a new Session in onCreate, so subclasses may use session only after calling
 * super.onCreate. The loading dialog is created once and reused, while retry and message dialogs
 * are built fresh on every call.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.Session;

/**
 * The screens' base: the settings store, the loading spinner, the retry prompt and messages.
 */
public class BaseActivity extends FragmentActivity {
    public Session session;
    View rootView;
    boolean searchOpen = false;
    /**
     * Created on the first showLoading and kept, so repeated show and hide calls reuse one dialog.
     */
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new Session(this);
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("لطفا صبر کنید ...");
            // Not cancelable, so the dialog stays until hideLoading; every request path that shows
            // it must hide it.
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /** Asks the user to try again after a failed request; the runnable sends it again. */
    public void showRetry(final Runnable retry) {
        // Not cancelable, and its only button runs retry, so the user cannot close it without
        // retrying.
        new AlertDialog.Builder(this)
                .setMessage("خطا در ارتباط با سرور")
                .setCancelable(false)
                .setPositiveButton("تلاش مجدد", (dialog, which) -> retry.run())
                .show();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(Activity activity, String title, String text) {
        // Built on the activity passed in, which need not be this one; the OK button only closes
        // the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setPositiveButton("باشه", null).show();
    }

    public boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flag 0 asks for basic package info only; a missing package throws
            // NameNotFoundException, which is read as not installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
