package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;

import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.util.Collections;

/** Login: the register button shows the number form; the link opens the server's login page. */
public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        findViewById(R.id.register_btn).setOnClickListener(new RegisterClickListener(this));
        findViewById(R.id.link_tv).setOnClickListener(v -> requestLink());
    }

    private void requestLink() {
        showLoading();
        General.getInstance().send(Collections.singletonMap("action", "loginLink"), new OpenUrlResponseListener(this), error -> {
            hideLoading();
            showError("خطا در ارتباط با سرور");
        });
    }
}
