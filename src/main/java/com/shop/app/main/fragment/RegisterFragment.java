/*
 * Shows the number form, and on send makes a random four-digit code and posts it with the trimmed
 * number. A reply holding an exist value opens VerifySms with the number, the code and that value.
 * The loading dialog stays up for the request and is hidden on both success and error, and a bad
 * reply or a network error shows a toast instead.
 */
package com.shop.app.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sytelor.app.charsoogh.activity.BaseActivity;
import com.sytelor.app.charsoogh.activity.VerifySms;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The phone number form: the server texts a new code to the number, then VerifySms asks for it. */
public class RegisterFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_fragment, container, false);
        final EditText numberField = view.findViewById(R.id.number_et);
        // The text is trimmed here, so sendCode never gets surrounding spaces.
        view.findViewById(R.id.send_btn).setOnClickListener(v -> sendCode(numberField.getText().toString().trim()));
        return view;
    }

    private void sendCode(final String number) {
        // The cast requires the host activity to be a BaseActivity.
        final BaseActivity activity = (BaseActivity) getActivity();
        // nextInt(8999) gives 0 to 8998, so the code runs from 1000 to 9998 and always has four
        // digits.
        final String code = "" + (1000 + new SecureRandom().nextInt(8999));
        activity.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendCode");
        params.put("number", number);
        params.put("code", code);
        General.getInstance().send(params, response -> {
            activity.hideLoading();
            try {
                // The reply must be a JSON object with an exist key; anything else falls into the
                // catch and shows an error toast.
                String exist = new JSONObject(response).getString("exist");
                activity.startActivity(new Intent(activity, VerifySms.class).putExtra("number", number).putExtra("code", code).putExtra("exist", exist));
            } catch (JSONException e) {
                activity.showError("دریافت اطلاعات با خطا مواجه شد.");
            }
        }, error -> {
            activity.hideLoading();
            activity.showError("خطا در ارتباط با سرور");
        });
    }
}
