package com.sytelor.app.charsoogh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.shop.app.main.fragment.RegisterFragment;
import com.sytelor.app.charsoogh.utils.Session;
import ir.bobcatbazar.app.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends Screens {

    static LoginActivity login() {
        new Session(RuntimeEnvironment.getApplication()).setColor("3F51B5");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Through LoginActivity's number form to the VerifySms it starts. */
    static Intent sendNumber(LoginActivity login, String number) {
        login.findViewById(R.id.register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.number_et)).setText(number);
        login.findViewById(R.id.send_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void numberFormInContainerLeadsToVerifyWithRecordedCode() throws Exception {
        LoginActivity login = login();
        Intent verify = sendNumber(login, "09125550000");
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragmant_container) instanceof RegisterFragment);
        assertEquals(VerifySms.class.getName(), verify.getComponent().getClassName());
        assertEquals("09125550000", verify.getStringExtra("number"));
        assertEquals(backend.data.getJSONObject("codes").getString("09125550000"), verify.getStringExtra("code"));
        assertEquals("false", verify.getStringExtra("exist"));
    }

    @Test
    public void linkOpensServerUrlInBrowser() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.name = "Browser";
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser);
        LoginActivity login = login();
        login.findViewById(R.id.link_tv).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(backend.url("/login"), open.getDataString());
        assertEquals("Browser", open.getComponent().getClassName());
    }
}
