package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;

import ir.bobcatbazar.app.android.R;

/** The main screen. */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
