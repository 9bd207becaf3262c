/*
 * Shows the registration form over the login screen by placing a RegisterFragment in
 * fragmant_container with a fade transition.
 */
package com.sytelor.app.charsoogh.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.shop.app.main.fragment.RegisterFragment;

import ir.bobcatbazar.app.android.R;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The container is made visible first so the new fragment can be seen.
        activity.findViewById(R.id.fragmant_container).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.fragmant_container, new RegisterFragment(), "REGISTER_FRAG");
        // Adding to the back stack lets Back remove the form and return to login.
        transaction.addToBackStack("REGISTER_FRAG");
        transaction.commit();
    }
}
