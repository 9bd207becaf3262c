/*
 * Shared base for the screen tests: runs them under Robolectric and gives each test a backend
 * reached through the app's base_url string. Its static helpers poll for asynchronous results
 * while pumping the main looper, fetch the dialog the app raised, press dialog buttons and
 * register a browser. Subclasses read the backend field to change reply data and to check recorded
 * requests.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import backend.Backend;
import ir.bobcatbazar.app.android.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Base of the screen tests: the backend stand-in on the app's base URL, with fresh data. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Set again before every test; tests change its data and read its recorded requests.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Uses the base_url resource, so requests the app makes to its normal address reach this
        // backend.
        backend = Backend.shared(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /**
     * Polls the condition every 20 ms for up to 10 seconds. Between polls it idles the main looper
     * so callbacks that background replies posted can run. A timeout fails the test with "timed
     * out", and an interrupt is rethrown unchecked.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits for an AlertDialog that is not a ProgressDialog. A loading ProgressDialog is also an
     * AlertDialog, so without the check it could be returned in place of the real prompt.
     */
    public static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles the looper after the click so work the button's listener posted has run before the
     * test checks its effect.
     */
    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers an activity that handles https VIEW intents in the default category, so implicit
     * link intents resolve to it. The returned component lets tests check where an intent was
     * sent.
     */
    public static ComponentName browser() {
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        return browser;
    }
}
