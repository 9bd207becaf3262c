/*
 * Robolectric tests for SplashActivity's start-up path. The screen fetches config and stores
 * theme, map and none-price values in Session. With no city stored it asks for one; it can offer
 * an optional or forced update; otherwise it opens MainActivity and finishes. Tests store a city
 * or change backend.data's config before starting the screen to choose which path runs.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sytelor.app.charsoogh.utils.Session;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends Screens {

    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstStartStoresConfigAsksCityThenOpensMain() {
        SplashActivity activity = start();
        AlertDialog cities = dialog();
        assertEquals("اصفهان", shadowOf(cities).getItems()[1].toString());
        assertEquals("3F51B5", activity.session.getThemeColor());
        assertTrue(activity.session.isMapEnabled());
        assertEquals("stand-in-map-token", activity.session.getMapToken());
        assertEquals("[\"9\"]", activity.session.getNonePrice());

        // Picking the second city stores id "20", starts MainActivity and finishes the splash
        // screen.
        shadowOf(cities).clickOnItem(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", new Session(activity).getCityId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyWithoutCitiesToastsAndAsksAgain() throws Exception {
        // Without "cities", the screen shows a network-error toast but keeps keys it stored
        // earlier. Two seconds later it sends the config request again, and no activity is started
        // meanwhile.
        backend.data.getJSONObject("config").remove("cities");
        SplashActivity activity = start();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا در ارتباط با شبکه", ShadowToast.getTextOfLatestToast());
        // keys read before cities are kept
        assertEquals("3F51B5", activity.session.getThemeColor());
        assertEquals(1, backend.requests("config").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> backend.requests("config").size() == 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersUpdateBeforeMain() throws Exception {
        new Session(RuntimeEnvironment.getApplication()).setCityId("10");
        // A stored city skips the city dialog, and version_code "23" makes the screen offer an
        // update. Declining it with the negative button continues to MainActivity.
        backend.data.getJSONObject("config").put("version_code", "23");
        SplashActivity activity = start();
        AlertDialog update = dialog();
        assertEquals("نسخه جدیدی برای بروزرسانی موجود است ، آیا مایل به دریافت می باشید؟", shadowOf(update).getMessage().toString());
        click(update, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOnlyOffersTheDownload() throws Exception {
        new Session(RuntimeEnvironment.getApplication()).setCityId("10");
        // With is_force "true", the dialog cannot be cancelled and its negative button is hidden.
        // Accepting opens the download URL with a VIEW intent and finishes the screen.
        backend.data.getJSONObject("config").put("version_code", "30").put("is_force", "true");
        SplashActivity activity = start();
        AlertDialog update = dialog();
        assertFalse(shadowOf(update).isCancelable());
        assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        click(update, DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(backend.url("/download/app.apk"), download.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentVersionGoesStraightToMain() {
        new Session(RuntimeEnvironment.getApplication()).setCityId("10");
        SplashActivity activity = start();
        // With a stored city and the config's own version, no dialog is shown and the screen
        // finishes after starting MainActivity.
        waitFor(() -> activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
