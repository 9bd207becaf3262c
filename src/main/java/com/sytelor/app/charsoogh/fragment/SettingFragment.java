/*
 * Tab fragment whose layout holds a login button; a tap on that button starts LoginActivity from
 * the hosting activity.
 */
package com.sytelor.app.charsoogh.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytelor.app.charsoogh.activity.LoginActivity;

import ir.bobcatbazar.app.android.R;

/** The settings tab: the way in to log in or join. */
public class SettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // getActivity supplies the Intent's context, so the click relies on the fragment still
        // being attached to its activity.
        view.findViewById(R.id.login_btn).setOnClickListener(v -> startActivity(new Intent(getActivity(), LoginActivity.class)));
        return view;
    }
}
