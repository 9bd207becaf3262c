/*
 * Confirms a phone number with an SMS code. onCreate reads number, code and exist from the intent
 * extras, colors both cards with the theme color, and wires the submit and change-number cards. It
 * then starts a 60-second wait before the code can be resent and posts CountdownRunnable one
 * second later. requestCode makes a new four-digit code and sends it, and verifyCode sends the
 * entered code. Volley retries neither request.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.sytelor.app.charsoogh.utils.General;

import ir.bobcatbazar.app.android.R;

import java.security.SecureRandom;

public class VerifySms extends BaseActivity {
    String number, code, exist;
    EditText codeField;
    TextView showNumberView, sendAgainView;
    CardView submitCard, changeNumberCard;
    /**
     * Seconds left before the code may be resent. startCountdown resets it to 60, and it fills the
     * xx in the resend text.
     */
    int countdownSeconds = 60;

    final void requestCode() {
        SecureRandom random = new SecureRandom();
        // nextInt(8999) returns 0 to 8998, so the code always has four digits, from 1000 to 9998.
        // For example, a draw of 4321 gives "5321".
        code = "" + (1000 + random.nextInt(8999));
        showLoading();
        SendCodeRequest request = new SendCodeRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new SendCodeResponse(this), new SendCodeError(this));
        request.setShouldCache(false);
        // With a retry count of -1, Volley has no attempts left after a failure, so the request is
        // sent only once.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        General.getInstance().addToRequestQueue(request);
    }

    public void verifyCode(final String newCode) {
        showLoading();
        // The entered code goes into the request, and both listeners also receive it.
        VerifyCodeRequest request = new VerifyCodeRequest(this, Request.Method.POST, General.getInstance().getBaseUrl(), new VerifyCodeResponse(this, newCode), new VerifyCodeError(this, newCode), newCode);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        General.getInstance().addToRequestQueue(request);
    }

    /** Waits 60 seconds again before the code may be resent; the resend control is off meanwhile. */
    void startCountdown() {
        countdownSeconds = 60;
        sendAgainView.setEnabled(false);
        sendAgainView.setTextColor(Color.DKGRAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_activity);
        submitCard = (CardView) findViewById(R.id.submit_card);
        codeField = (EditText) findViewById(R.id.code_et);
        showNumberView = (TextView) findViewById(R.id.show_number_tv);
        sendAgainView = (TextView) findViewById(R.id.send_again_tv);
        changeNumberCard = (CardView) findViewById(R.id.change_number_card);

        submitCard.setCardBackgroundColor(Color.parseColor("#" + session.getThemeColor()));
        changeNumberCard.setCardBackgroundColor(Color.parseColor("#" + session.getThemeColor()));

        showMessage(this, "تایید پیامکی", "تایید کد ارسال شده");

        number = getIntent().getExtras().getString("number");
        // This code from the extras is overwritten whenever requestCode runs.
        code = getIntent().getExtras().getString("code");
        exist = getIntent().getExtras().getString("exist");
        submitCard.setOnClickListener(new SubmitClickListener(this));

        // startCountdown runs before the resend text is set, so the text shows the reset value of
        // 60.
        startCountdown();

        // The xxx placeholder in the template is replaced with the phone number from the extras.
        showNumberView.setText("کد عضویت برای شماره xxx ارسال شد.".replace("xxx", this.number));
        changeNumberCard.setOnClickListener(new ChangeNumberClickListener(this));
        String sendAgainString = "ارسال مجدد کد : زمان باقی مانده xx ثانیه";
        // With countdownSeconds at 60, the xx placeholder becomes "60".
        sendAgainView.setText(sendAgainString.replace("xx", "" + countdownSeconds));
        sendAgainView.setTextColor(Color.DKGRAY);
        sendAgainView.setClickable(false);
        sendAgainView.setEnabled(false);
        final Handler handler = new Handler();
        // The first tick runs one second after onCreate, and CountdownRunnable receives both the
        // activity and this handler.
        handler.postDelayed(new CountdownRunnable(this, handler), 1000);
    }
}
