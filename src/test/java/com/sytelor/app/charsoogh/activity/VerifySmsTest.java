package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ir.bobcatbazar.app.android.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VerifySmsTest extends Screens {

    private VerifySms verify(String number) {
        return Robolectric.buildActivity(VerifySms.class, LoginActivityTest.sendNumber(LoginActivityTest.login(), number)).setup().get();
    }

    private static String submit(VerifySms sms, String code) {
        ShadowToast.reset();
        ((EditText) sms.findViewById(R.id.code_et)).setText(code);
        sms.findViewById(R.id.submit_card).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void countdownFallsThenResendSendsNewCode() throws Exception {
        VerifySms sms = verify("09125550000");
        TextView again = sms.findViewById(R.id.send_again_tv);
        assertEquals("ارسال مجدد کد : زمان باقی مانده 60 ثانیه", again.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ارسال مجدد کد : زمان باقی مانده 59 ثانیه", again.getText().toString());
        assertFalse(again.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("ارسال مجدد کد", again.getText().toString());
        assertTrue(again.isEnabled());
        again.performClick();
        JSONObject codes = backend.data.getJSONObject("codes");
        waitFor(() -> backend.requests("sendCode").size() == 2 && sms.code.equals(codes.optString("09125550000")));
        assertFalse(again.isEnabled());
    }

    @Test
    public void emptyOrWrongCodeRefusedRightCodeLogsInNewUser() throws Exception {
        VerifySms sms = verify("09125550000");
        assertEquals("کد تایید را وارد کنید.", submit(sms, ""));
        assertEquals("کد 0000 صحیح نیست.", submit(sms, "0000"));
        assertFalse(sms.session.isLoggedIn());
        assertEquals("ورود با موفقیت انجام شد.", submit(sms, sms.code));
        JSONObject user = backend.data.getJSONArray("users").getJSONObject(1);
        assertEquals("09125550000", user.getString("phone"));
        assertEquals(user.getString("token"), sms.session.getUserToken(sms));
        assertEquals("2", sms.session.getUserId());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void changeNumberGoesBack() {
        VerifySms sms = verify("09120000001");
        assertEquals("true", sms.exist);
        sms.findViewById(R.id.change_number_card).performClick();
        assertTrue(sms.isFinishing());
    }
}
