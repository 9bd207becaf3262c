/*
 * Robolectric tests for phone-number login: LoginActivity's register fragment, SMS code entry in
 * VerifySms, and the resend countdown. sendNumber drives the register form and captures the
 * VerifySms intent without starting it. verify then builds that screen, and submit enters a code
 * and returns the toast it causes. Code checks compare against the codes and users recorded in
 * backend.data.
 */
package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.app.main.fragment.RegisterFragment;
import com.sytelor.app.charsoogh.utils.Session;
import ir.bobcatbazar.app.android.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends Screens {
    /**
     * The LoginActivity most recently built by a test; sendNumber sets it so tests can inspect its
     * fragments afterwards.
     */
    LoginActivity login;

    /**
     * Stores a theme colour, opens the register fragment and idles so its views exist, types the
     * number and taps send. Because the code request is asynchronous, it waits until an activity
     * start is recorded, then takes that intent.
     */
    private Intent sendNumber(String number) {
        new Session(RuntimeEnvironment.getApplication()).setColor("3F51B5");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.number_et)).setText(number);
        login.findViewById(R.id.send_btn).performClick();
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity can still return it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private VerifySms verify(String number) {
        return Robolectric.buildActivity(VerifySms.class, sendNumber(number)).setup().get();
    }

    /**
     * Resets the toast record first; otherwise waitFor would return at once on a toast left over
     * from an earlier submit.
     */
    private static String submit(VerifySms sms, String code) {
        ShadowToast.reset();
        ((EditText) sms.findViewById(R.id.code_et)).setText(code);
        sms.findViewById(R.id.submit_card).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void numberLeadsToVerifyWithRecordedCode() throws Exception {
        Intent verify = sendNumber("09125550000");
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmant_container) instanceof RegisterFragment);
        assertEquals(VerifySms.class.getName(), verify.getComponent().getClassName());
        // The intent carries the same code the backend recorded for this number, and "exist" is
        // "false" for a number that has no user yet.
        assertEquals(backend.data.getJSONObject("codes").getString("09125550000"), verify.getStringExtra("code"));
        assertEquals("false", verify.getStringExtra("exist"));
    }

    @Test
    public void linkOpensServerUrlInBrowser() {
        // The browser is registered before the click so the VIEW intent for the login page
        // resolves to a known component.
        ComponentName browser = browser();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.link_tv).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(backend.url("/login"), open.getDataString());
        assertEquals(browser, open.getComponent());
    }

    @Test
    public void countdownThenResendSendsNewCode() throws Exception {
        VerifySms sms = verify("09125550000");
        TextView again = sms.findViewById(R.id.send_again_tv);
        // One second into the countdown the label reads 59 seconds; after another 60 seconds the
        // resend label becomes clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ارسال مجدد کد : زمان باقی مانده 59 ثانیه", again.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(again.isEnabled());
        again.performClick();
        JSONObject codes = backend.data.getJSONObject("codes");
        // Waits both for a second "sendCode" request and for the activity's code to match the
        // newly recorded one. The label is then disabled again while a new countdown runs.
        waitFor(() -> backend.requests("sendCode").size() == 2 && sms.code.equals(codes.optString("09125550000")));
        assertFalse(again.isEnabled());
    }

    @Test
    public void wrongCodesRefusedRightOneLogsIn() throws Exception {
        VerifySms sms = verify("09125550000");
        // An empty code and a wrong code are each refused with a toast and leave the session
        // logged out. The real code stores the token and id "2" of the second user and finishes
        // the screen.
        assertEquals("کد تایید را وارد کنید.", submit(sms, ""));
        assertEquals("کد 0000 صحیح نیست.", submit(sms, "0000"));
        assertFalse(sms.session.isLoggedIn());
        submit(sms, sms.code);
        assertEquals(backend.data.getJSONArray("users").getJSONObject(1).getString("token"), sms.session.getUserToken(sms));
        assertEquals("2", sms.session.getUserId());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void changeNumberGoesBack() {
        VerifySms sms = verify("09120000001");
        sms.findViewById(R.id.change_number_card).performClick();
        assertTrue(sms.isFinishing());
    }
}
